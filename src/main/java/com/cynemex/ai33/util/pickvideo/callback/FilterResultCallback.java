package com.cynemex.ai33.util.pickvideo.callback;

import com.cynemex.ai33.util.pickvideo.beans.Directory;

import java.util.List;

/**
 * Receives the pictures grouped by folder, on the main thread.
 */
public interface FilterResultCallback<T> {
    /**
     * The list is empty when nothing was found or the query failed.
     */
    void onResult(List<Directory<T>> directories);
}
