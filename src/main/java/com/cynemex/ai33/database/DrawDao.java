package com.cynemex.ai33.database;

import com.cynemex.ai33.entity.DrawBean;

/**
 * Name under which the drawing task stores its results in DrawDatabase.
 */
public class DrawDao {

    /**
     * DrawDatabase.insert clears the id first, so each call adds a new row.
     */
    public static void insert(DrawBean bean) {
        DrawDatabase.insert(bean);
    }
}
