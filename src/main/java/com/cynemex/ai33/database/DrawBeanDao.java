/*
 * Room access to the drawBean table. add returns the new row key, remove returns how many rows
 * went, and all lists the rows newest first.
 */
package com.cynemex.ai33.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai33.entity.DrawBean;

import java.util.List;

@Dao
public abstract class DrawBeanDao {

    @Insert
    public abstract long add(DrawBean bean);

    /**
     * Matches on the primary key id.
     */
    @Delete
    public abstract int remove(DrawBean bean);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM drawBean ORDER BY time DESC, id DESC")
    public abstract List<DrawBean> all();

    /**
     * Goes through DrawDatabase.delete, so a drawing's PNG in the app's drawings folder is removed
     * along with its row.
     */
    public static void delete(DrawBean bean) {
        DrawDatabase.delete(bean);
    }
}
