@file:JvmName("ToastKt")

package com.`is`.android.sharedextensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Fast way of displaying a toast several seconds
 *
 * @property message as string resource to display into the given [Context]
 */
inline fun Context.longToast(@StringRes message: Int): Toast {
    // The toast is already shown when returned; the result is only for later cancel or inspection.
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
}

/**
 * Fast way of displaying a short toast
 *
 * @property message as string resource to display into the given [Context]
 */
inline fun Context.toast(@StringRes message: Int): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
}

/**
 * Fast way of displaying a toast several seconds
 *
 * @property message as [CharSequence] to display into the given [Context]
 */
inline fun Context.longToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
}

/**
 * Fast way of displaying a short toast
 *
 * @property message as [CharSequence] to display into the given [Context]
 */
inline fun Context.toast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
}
