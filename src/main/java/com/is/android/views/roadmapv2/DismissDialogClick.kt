/*
 * Click handler that dismisses the dialog it receives when clicked.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal object DismissDialogClick : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
