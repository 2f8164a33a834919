/*
 * Click handler that ignores the dialog and performs no action itself.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal object CloseClick : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
