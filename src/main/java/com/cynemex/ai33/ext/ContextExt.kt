/*
 * Adds Context helpers for starting an activity by its reified type with optional flags and
 * extras, and for showing toasts. Every toast helper shares one top-level Toast reference, so a
 * new toast cancels the one before it. applyIf lets the Intent builder chain add things only when
 * a condition holds.
 */
package com.cynemex.ai33.ext

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

/**
 * When the receiver is a Service, this adds FLAG_ACTIVITY_NEW_TASK, because Android requires a new
 * task to start an activity from outside an activity. Caller flags are added with addFlags, so
 * they combine with that flag rather than replace it.
 */
inline fun <reified T : Activity> Context.startActivity(flags: Int? = null, extras: Bundle? = null) =
    this.startActivity(
        Intent(
            this,
            T::class.java
        ).applyIf(this is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .applyIf(flags != null) { addFlags(flags!!) }.applyIf(extras != null) {
                putExtras(extras!!)
            }
    )

/**
 * Holds the last toast shown by any helper below, so the next call can cancel it.
 */
var toast: Toast? = null

fun Context.toast(resId: Int) {
    // Cancelling first stops rapid calls from queuing toasts one after another.
    toast?.cancel()
    toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT)
    toast?.show()
}

fun Context.toastLong(message: String) {
    toast?.cancel()
    toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
    toast?.show()
}

fun Context.toast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast?.show()
}

fun Context.toast(message: String, duration: Int) {
    toast?.cancel()
    toast = Toast.makeText(this, message, duration)
    toast?.show()
}

/**
 * Runs block on the receiver only when condition holds, and returns the receiver either way.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}
