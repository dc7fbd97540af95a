/*
 * Room database at schema version 1 holding only the CreationRecordInfo table, reached through its
 * one DAO; DatabaseSingle builds and keeps it.
 */
package com.cynemex.ai33.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cynemex.ai33.database.dao.CreationRecordInfoDao;
import com.cynemex.ai33.database.entity.CreationRecordInfo;

@Database(entities = {CreationRecordInfo.class}, version = 1, exportSchema = false)
public abstract class CreationDatabase extends RoomDatabase {
    public abstract CreationRecordInfoDao creationRecordInfoDao();
}
