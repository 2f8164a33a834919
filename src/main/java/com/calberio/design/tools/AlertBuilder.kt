package com.calberio.design.tools

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes

/**
 * Describes an alert dialog: its texts, view and buttons; build() makes the dialog and show()
 * makes and shows it.
 */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    var title: CharSequence
    var message: CharSequence
    var icon: Drawable
    var customView: View
    var isCancelable: Boolean

    fun setTitleResource(@StringRes titleResource: Int)

    fun setMessageResource(@StringRes messageResource: Int)

    fun onCancelled(handler: (dialog: DialogInterface) -> Unit)

    /** Called however the dialog closes: a button, cancel or dismiss. */
    fun onDismissed(handler: (dialog: DialogInterface) -> Unit)

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun positiveButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun <T> items(items: List<T>, onItemSelected: (dialog: DialogInterface, item: T, index: Int) -> Unit)

    fun singleChoiceItems(items: List<CharSequence>, checkedIndex: Int, onClicked: (dialog: DialogInterface, index: Int) -> Unit)

    fun build(): D

    fun show(): D
}

/** The title's string resource, for callers that set it as a property; it can only be set. */
var AlertBuilder<*>.titleResource: Int
    @Deprecated("The title resource can only be set", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("The title resource can only be set")
    set(value) = setTitleResource(value)

/** The message's string resource, for callers that set it as a property; it can only be set. */
var AlertBuilder<*>.messageResource: Int
    @Deprecated("The message resource can only be set", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("The message resource can only be set")
    set(value) = setMessageResource(value)
