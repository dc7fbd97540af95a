/*
 * load calls onLoading on the caller's thread and reads every row through DrawDatabase's DAO on a
 * worker thread. It then posts onEmpty or onLoaded to the main looper, so the callback's UI work
 * never runs on the worker.
 */
package com.cynemex.ai33.util;

import android.os.Handler;
import android.os.Looper;

import com.cynemex.ai33.database.DrawDatabase;
import com.cynemex.ai33.entity.DrawBean;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the stored drawings on a worker thread and reports on the main thread.
 */
public class DrawRecordLoader {

    /**
     * A static single-thread executor shared by every loader, so reads run one at a time, in the
     * order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LoadCallback callback;

    public DrawRecordLoader(LoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        // Runs on the calling thread, before the read is queued.
        callback.onLoading();
        executor.execute(() -> {
            List<DrawBean> list = DrawDatabase.get().drawBeanDao().all();
            main.post(() -> {
                // An empty result calls onEmpty in place of onLoaded, so onLoaded always gets at
                // least one drawing.
                if (list.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoaded(list);
                }
            });
        });
    }

    public interface LoadCallback {
        void onLoading();

        void onEmpty();

        void onLoaded(List<DrawBean> list);
    }
}
