package com.cynemex.ai33.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the network layer: blocking backend calls go to the network pool, results come
 * back through the main looper.
 */
public class AppExecutors {

    /**
     * At most four backend calls block at once; further ones wait in the queue.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(4);

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // Needs no Activity, so results can reach the main thread from any worker.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
