/*
 * Gives Activity and Fragment variants that ask PermissionHelper for both write and read
 * permissions. consent runs only when they are granted, and rejection does nothing.
 */
package com.cynemex.ai33.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai33.util.PermissionHelper

/**
 * consent is crossinline because it is called inside an anonymous callback object, where a
 * non-local return is not allowed.
 */
inline fun FragmentActivity.ensureWriteAndReadPermission(crossinline consent: () -> Unit) {
    PermissionHelper.request(this, PermissionHelper.writePermissions, PermissionHelper.readPermissions, object : PermissionHelper.PermissionCallback {
        override fun onConsent() {
            consent()
        }

        // The caller is never told about a rejection.
        override fun onReject() {
        }
    })
}

inline fun Fragment.ensureWriteAndReadPermission(crossinline consent: () -> Unit) {
    PermissionHelper.request(this, PermissionHelper.writePermissions, PermissionHelper.readPermissions, object : PermissionHelper.PermissionCallback {
        override fun onConsent() {
            consent()
        }

        override fun onReject() {
        }
    })
}
