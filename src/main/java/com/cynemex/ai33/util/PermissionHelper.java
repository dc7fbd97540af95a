package com.cynemex.ai33.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v1.ToastUtil;

/**
 * Runtime permission requests with a consent / reject callback. The request runs through a
 * small fragment without a view that is added to the caller and removed when the answer comes.
 */
public class PermissionHelper {

    /**
     * Write access to shared storage; from Android 11 on it is no longer granted to apps.
     */
    public static final String[] writePermissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[0];

    /**
     * Read access to the user's pictures (the media permission from Android 13 on).
     */
    public static final String[] readPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * From Android 11 on, the write list is empty, so this holds only the read permission there.
     */
    public static final String[] STORAGE_PERMISSIONS = join(writePermissions, readPermissions);

    public interface PermissionCallback {
        void onConsent();

        void onReject();
    }

    public static void request(FragmentActivity activity, String[] write, String[] read, PermissionCallback callback) {
        request(activity, activity.getSupportFragmentManager(), join(write, read), callback);
    }

    public static void request(Fragment fragment, String[] write, String[] read, PermissionCallback callback) {
        // The child fragment manager ties the request fragment to the calling fragment's lifetime.
        request(fragment.requireContext(), fragment.getChildFragmentManager(), join(write, read), callback);
    }

    /**
     * Like request, and first tells the user what the permissions are for.
     */
    public static void requestPermissions(FragmentActivity activity, String reason, String[] permissions, PermissionCallback callback) {
        // The reason is shown only when at least one permission is not yet granted.
        if (!missing(activity, permissions).isEmpty()) {
            ToastUtil.show(activity, reason);
        }
        request(activity, activity.getSupportFragmentManager(), permissions, callback);
    }

    private static void request(Context context, FragmentManager fm, String[] permissions, PermissionCallback callback) {
        List<String> missing = missing(context, permissions);
        // With everything already granted, or an empty array, onConsent runs at once on the
        // calling thread and no fragment is added.
        if (missing.isEmpty()) {
            callback.onConsent();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // The state-loss commit lets the add run even after the host's state was saved.
        fm.beginTransaction().add(fragment, "PermissionHelper").commitAllowingStateLoss();
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }

    /**
     * The result is a's items then b's items. Duplicates are kept.
     */
    private static String[] join(String[] a, String[] b) {
        List<String> all = new ArrayList<>();
        Collections.addAll(all, a);
        Collections.addAll(all, b);
        return all.toArray(new String[0]);
    }

    /**
     * Asks once and reports to the callback. After a re-creation it has no callback left and
     * only removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // This resolves to Fragment's own requestPermissions, not the helper's static method
            // of the same name. The request code is fixed because each fragment makes one request.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            // An empty result, as when the request is interrupted, counts as a rejection.
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            // Removal is committed before the callback, so the callback may start another request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                callback.onConsent();
            } else {
                callback.onReject();
            }
        }
    }
}
