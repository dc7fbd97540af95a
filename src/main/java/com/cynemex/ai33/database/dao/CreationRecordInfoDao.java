/*
 * Room queries over stored prompt-generator answers, which are found by creation time or by the
 * pair of type and owner.
 */
package com.cynemex.ai33.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai33.database.entity.CreationRecordInfo;

import java.util.List;

@Dao
public interface CreationRecordInfoDao {

    @Insert
    void insert(CreationRecordInfo info);

    /**
     * Removes every row with exactly this time value and returns the count, so two records sharing
     * a time both go.
     */
    @Query("DELETE FROM CreationRecordInfo WHERE time = :time")
    int delete(long time);

    /**
     * Clears one user's whole history for one type.
     */
    @Query("DELETE FROM CreationRecordInfo WHERE type = :type AND userName = :userName")
    int delete(int type, String userName);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM CreationRecordInfo WHERE type = :type AND userName = :userName ORDER BY time DESC")
    List<CreationRecordInfo> getInfoInTypeAll(int type, String userName);
}
