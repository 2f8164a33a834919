/*
 * OK handler for the register-journey alert; performs no action itself.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal object RegisterJourneyOkClick : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
