/*
 * No-button handler for the trip reload alert; performs no action.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal object ReloadTripNoClick : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = Unit
}
