/*
 * Implements AlertBuilder by forwarding each setter and button call straight to one AppCompat
 * AlertDialog.Builder, which holds all the state until build or show creates the dialog. The
 * properties are write-only, because their getters throw. Click and cancel callbacks are wrapped
 * in listener objects. The companion offers static functions that forward a dialog event to a
 * callback, and onCancelled routes through onDialogCancel.
 */
package com.calberio.design.tools

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialogs.AlertButtonListener
import app.dialogs.AlertClickListener

/**
 * AlertBuilder over the AppCompat alert dialog, in the given theme (0: the context's theme).
 */
class AndroidAlertBuilder(override val ctx: Context, theme: Int = 0) : AlertBuilder<AlertDialog> {
    /**
     * Theme 0 lets AlertDialog.Builder resolve the alert theme from the context.
     */
    private val builder = AlertDialog.Builder(ctx, theme)

    /**
     * Reading any of these properties throws IllegalStateException; only assignment reaches the
     * builder.
     */
    override var title: CharSequence
        get() = error("No getter")
        set(value) {
            builder.setTitle(value)
        }

    override var message: CharSequence
        get() = error("No getter")
        set(value) {
            builder.setMessage(value)
        }

    override var icon: Drawable
        get() = error("No getter")
        set(value) {
            builder.setIcon(value)
        }

    override var customView: View
        get() = error("No getter")
        set(value) {
            builder.setView(value)
        }

    override var isCancelable: Boolean
        get() = error("No getter")
        set(value) {
            builder.setCancelable(value)
        }

    /**
     * Fills the same builder slot as the title property, so whichever is set last wins.
     */
    override fun setTitleResource(titleResource: Int) {
        builder.setTitle(titleResource)
    }

    override fun setMessageResource(messageResource: Int) {
        builder.setMessage(messageResource)
    }

    override fun onCancelled(handler: (DialogInterface) -> Unit) {
        builder.setOnCancelListener { onDialogCancel(handler, it) }
    }

    override fun onDismissed(handler: (DialogInterface) -> Unit) {
        // The dismiss listener runs for every way the dialog closes, including after a cancel.
        builder.setOnDismissListener { handler(it) }
    }

    override fun positiveButton(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        // The positive and negative wrappers differ only in their second argument.
        builder.setPositiveButton(buttonText, AlertClickListener(onClicked, 0))
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource, AlertClickListener(onClicked, 0))
    }

    override fun negativeButton(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText, AlertClickListener(onClicked, 1))
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource, AlertClickListener(onClicked, 1))
    }

    /**
     * Labels come from each item's toString; the click index maps back to items[index], so labels
     * and items keep the same order.
     */
    override fun <T> items(items: List<T>, onItemSelected: (DialogInterface, T, Int) -> Unit) {
        builder.setItems(
            items.map { it.toString() }.toTypedArray(),
            AlertButtonListener({ dialog: DialogInterface, index: Int -> onItemSelected(dialog, items[index], index) }, 0),
        )
    }

    override fun singleChoiceItems(items: List<CharSequence>, checkedIndex: Int, onClicked: (DialogInterface, Int) -> Unit) {
        // checkedIndex marks the preselected entry; -1 preselects none.
        builder.setSingleChoiceItems(items.toTypedArray(), checkedIndex, AlertButtonListener(onClicked, 1))
    }

    /**
     * Each call creates a new dialog from the builder's current state.
     */
    override fun build(): AlertDialog = builder.create()

    /**
     * Creates the dialog and shows it at once, returning it for later dismissal.
     */
    override fun show(): AlertDialog = builder.show()

    companion object {
        // These forwarders drop the which argument, except the item variants, which pass the
        // clicked index on.
        @JvmStatic
        fun onPositiveButtonClick(callback: (DialogInterface) -> Unit, dialog: DialogInterface, which: Int) = callback(dialog)

        @JvmStatic
        fun onNegativeButtonClick(callback: (DialogInterface) -> Unit, dialog: DialogInterface, which: Int) = callback(dialog)

        @JvmStatic
        fun onNeutralButtonClick(callback: (DialogInterface) -> Unit, dialog: DialogInterface, which: Int) = callback(dialog)

        @JvmStatic
        fun onOtherButtonClick(callback: (DialogInterface) -> Unit, dialog: DialogInterface, which: Int) = callback(dialog)

        @JvmStatic
        fun onItemClick(callback: (DialogInterface, Int) -> Unit, dialog: DialogInterface, which: Int) = callback(dialog, which)

        @JvmStatic
        fun onListItemClick(callback: (DialogInterface, Int) -> Unit, dialog: DialogInterface, which: Int) = callback(dialog, which)

        @JvmStatic
        fun onDialogCancel(callback: (DialogInterface) -> Unit, dialog: DialogInterface) = callback(dialog)

        @JvmStatic
        fun onDialogDismiss(callback: (DialogInterface) -> Unit, dialog: DialogInterface) = callback(dialog)
    }
}
