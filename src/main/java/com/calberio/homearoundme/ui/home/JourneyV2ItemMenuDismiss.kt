/*
 * Dialog button action that only dismisses the dialog it receives.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface

object JourneyV2ItemMenuDismiss : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }

}
