/*
 * Runs ensure at once when CacheUtils reports a login. Otherwise it shows PublicDialog, whose
 * callback opens LoginActivity.
 */
package com.cynemex.ai33.ext

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai33.dialog.PublicDialog
import com.cynemex.ai33.net.CacheUtils
import com.cynemex.ai33.ui.LoginActivity

fun FragmentActivity.ensureLogin(
    ensure: () -> Unit,
    cancel: () -> Unit = {}
) {
    if (!CacheUtils.isLogin()) {
        PublicDialog.newInstance(7).apply {
            setCallback {
                // On this path ensure is never called; the callback only opens the login screen.
                this@ensureLogin.startActivity(Intent(this@ensureLogin, LoginActivity::class.java))
            }
            show(supportFragmentManager, "PublicDialog")
        }
    } else {
        ensure()
    }
}
