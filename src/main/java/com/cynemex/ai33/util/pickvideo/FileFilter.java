/*
 * Loads picture paths from the media store off the main thread and returns them grouped by parent
 * folder. getImages hands query to one shared single-thread executor and posts the result back to
 * the main looper. There the callback fires only while the activity is still alive. query walks
 * the cursor newest first and keeps one Directory per parent folder in a LinkedHashMap. As a
 * result, folders come out in the order of their newest picture, and each folder's files stay
 * newest first.
 */
package com.cynemex.ai33.util.pickvideo;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai33.util.pickvideo.beans.Directory;
import com.cynemex.ai33.util.pickvideo.beans.ImageFile;
import com.cynemex.ai33.util.pickvideo.callback.FilterResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the device's pictures from the media store, newest first, grouped by folder.
 */
public class FileFilter {

    /**
     * One worker is shared by every call, so overlapping requests run one after another in the
     * order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    /**
     * Queries on a worker thread and calls back on the main thread, unless the activity is gone
     * by then.
     */
    public static void getImages(FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            List<Directory<ImageFile>> directories = query(activity);
            main.post(() -> {
                // The check runs at delivery time because the query can outlast the activity; a
                // finishing or destroyed activity gets no callback at all, not even an empty list.
                if (!activity.isFinishing() && !activity.isDestroyed()) callback.onResult(directories);
            });
        });
    }

    private static List<Directory<ImageFile>> query(FragmentActivity activity) {
        Map<String, Directory<ImageFile>> folders = new LinkedHashMap<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once and yields an empty list instead of an error.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // Rows without a path are skipped because the folder key is derived from it.
                if (TextUtils.isEmpty(path)) continue;
                ImageFile file = new ImageFile();
                file.setPath(path);
                file.setBucketName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                String folder = new File(path).getParent();
                // Grouping is by parent directory, not by bucket name, so two folders with the
                // same display name stay separate entries.
                Directory<ImageFile> directory = folders.get(folder);
                if (directory == null) {
                    directory = new Directory<>();
                    directory.setPath(folder);
                    // When the store gives no bucket name, the last path segment is used, e.g.
                    // folder /sdcard/DCIM/Camera gives "Camera".
                    directory.setName(TextUtils.isEmpty(file.getBucketName()) ? new File(folder).getName() : file.getBucketName());
                    folders.put(folder, directory);
                }
                directory.addFile(file);
            }
        } catch (Exception e) {
            // A failure partway through is only logged, and the folders gathered up to then are
            // still returned.
            e.printStackTrace();
        }
        return new ArrayList<>(folders.values());
    }
}
