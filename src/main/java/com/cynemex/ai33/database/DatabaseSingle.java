package com.cynemex.ai33.database;

import android.content.Context;

import androidx.room.Room;

import com.cynemex.ai33.MyApplication;

/**
 * Holds the creation-records database of the running application. The screens call its DAO inside
 * lifecycleScope.launch on the main thread, so main-thread queries are allowed.
 */
public class DatabaseSingle {
    private static DatabaseSingle instance;

    private final Context context;
    public final CreationDatabase db;

    private DatabaseSingle(Context context) {
        this.context = context;
        db = Room.databaseBuilder(context, CreationDatabase.class, "creation_record.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized so that two callers never build two databases at the same moment.
     */
    public static synchronized DatabaseSingle getInstance() {
        Context app = MyApplication.getInstance();
        // Rebuilt whenever the application object differs from the one this instance was made
        // with, so the held context always matches MyApplication.getInstance().
        if (instance == null || instance.context != app) {
            instance = new DatabaseSingle(app);
        }
        return instance;
    }
}
