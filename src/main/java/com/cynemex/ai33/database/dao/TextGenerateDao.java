/*
 * Room DAO for the textGenerateHistoryBean table, declared in the Java form of Kotlin suspend
 * functions: each method takes a Continuation and returns Object, so Kotlin coroutine code calls
 * them as suspend calls.
 */
package com.cynemex.ai33.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai33.database.entity.TextGenerateHistoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface TextGenerateDao {

    /**
     * REPLACE deletes any row with the same primary key and inserts this one; the Long result is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(TextGenerateHistoryBean item, Continuation<? super Long> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<TextGenerateHistoryBean> list, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM textGenerateHistoryBean  ORDER BY time DESC")
    Object getHistoryList(Continuation<? super List<TextGenerateHistoryBean>> continuation);

    /**
     * Same query as getHistoryList: every row, newest time first, with no filter.
     */
    @Query("SELECT * FROM textGenerateHistoryBean   ORDER BY time DESC")
    Object getCollectList(Continuation<? super List<TextGenerateHistoryBean>> continuation);

    @Update
    Object update(TextGenerateHistoryBean[] items, Continuation<? super Unit> continuation);


    @Update
    Object update(List<TextGenerateHistoryBean> items, Continuation<? super Unit> continuation);


    @Delete
    Object delete(TextGenerateHistoryBean[] items, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM textGenerateHistoryBean")
    Object getAll(Continuation<? super List<TextGenerateHistoryBean>> continuation);
    /**
     * The % on both sides matches title anywhere in other1, and any % or _ inside title also acts
     * as a wildcard.
     */
    @Query("SELECT * FROM textGenerateHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    Object searchTitle(String title, kotlin.coroutines.Continuation<? super java.util.List<TextGenerateHistoryBean>> completion);

    /**
     * No ORDER BY is given, so page order is not fixed; limit 20 with offset 40 returns rows 41 to
     * 60.
     */
    @Query("SELECT * FROM textGenerateHistoryBean LIMIT :limit OFFSET :offset")
    Object getAllByParagraph(int limit, int offset, Continuation<? super List<TextGenerateHistoryBean>> continuation);

    /**
     * The column name is back-quoted because INDEX is an SQL keyword.
     */
    @Query("SELECT * FROM textGenerateHistoryBean WHERE `index` = :id")
    Object getByIds(int id, Continuation<? super TextGenerateHistoryBean> continuation);

    @Query("SELECT COUNT(*) FROM textGenerateHistoryBean")
    Object getCount(Continuation<? super Integer> continuation);

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM textGenerateHistoryBean")
    Object deleteAll(Continuation<? super Integer> continuation);
}
