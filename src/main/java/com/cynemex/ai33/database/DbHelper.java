package com.cynemex.ai33.database;

import com.cynemex.ai33.entity.DrawBean;

import java.util.List;

/**
 * Name under which the records list deletes from DrawDatabase.
 */
public class DbHelper {

    public static void deleteDrawRecords(List<DrawBean> list) {
        // One transaction, so all the row deletions commit together; an empty list commits
        // nothing.
        DrawDatabase.get().runInTransaction(() -> {
            for (DrawBean bean : list) DrawDatabase.delete(bean);
        });
    }
}
