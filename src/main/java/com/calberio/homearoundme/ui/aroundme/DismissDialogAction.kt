/*
 * Shared stateless callback that dismisses whichever dialog it is handed.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
