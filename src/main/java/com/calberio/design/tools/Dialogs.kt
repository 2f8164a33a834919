@file:JvmName("DialogsKt")

package com.calberio.design.tools

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * An alert built by init, in the given theme; show() shows it.
 */
fun Context.alert(theme: Int? = null, init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this, theme ?: 0).apply(init)

/**
 * An alert on the given context, built by init; build() gives the AppCompat dialog.
 */
@JvmName("alertOn")
fun alert(ctx: Context, theme: Int? = null, init: AlertBuilder<AlertDialog>.() -> Unit): AlertBuilder<AlertDialog> =
    AndroidAlertBuilder(ctx, theme ?: 0).apply(init)

/** The alert of the fragment's context; null when the fragment is not attached. */
fun Fragment.alert(theme: Int? = null, init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface>? =
    context?.alert(theme, init)

/**
 * A shown progress dialog that turns until it is dismissed.
 */
@Suppress("DEPRECATION")
fun Context.indeterminateProgressDialog(
    @StringRes message: Int? = null,
    @StringRes title: Int? = null,
    init: (ProgressDialog.() -> Unit)? = null,
): ProgressDialog = ProgressDialog(this).apply {
    isIndeterminate = true
    message?.let { setMessage(getString(it)) }
    title?.let { setTitle(it) }
    init?.invoke(this)
    show()
}

fun Fragment.indeterminateProgressDialog(
    @StringRes message: Int? = null,
    @StringRes title: Int? = null,
    init: (ProgressDialog.() -> Unit)? = null,
): ProgressDialog = requireContext().indeterminateProgressDialog(message, title, init)
