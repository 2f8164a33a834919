/*
 * OK handler for the error alert; it performs no action itself.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal object ErrorOkClick : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
