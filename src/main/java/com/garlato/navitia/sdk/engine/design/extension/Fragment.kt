package com.garlato.navitia.sdk.engine.design.extension

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Show quickly a Toast in the current [Fragment]
 *
 * @param messageResId [Int] id String
 * @param duration [Int]
 * @param show [Boolean]
 */
fun Fragment.toast(
    @StringRes messageResId: Int,
    duration: Int = Toast.LENGTH_SHORT,
    show: Boolean = true
): Toast =
    Toast.makeText(context, messageResId, duration).apply {
        // With show = false the Toast is returned unshown, so the caller can adjust it first.
        if (show) show()
    }

/**
 * Show quickly a Toast in the current [Fragment]
 *
 * @param message [String]
 * @param duration [Int]
 * @param show [Boolean]
 */
fun Fragment.toast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
    show: Boolean = true
): Toast =
    Toast.makeText(context, message, duration).apply {
        // Same as the resource overload, but takes a literal message.
        if (show) show()
    }
