/*
 * Yes-button handler of the reload alert: updates the fragment's trip parameter, then calls
 * popBack on its nav controller.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

internal class ReloadTripOkClick(private val fragment: RoadMapFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.updateTripParameter()
        fragment.findNavController().popBack()
    }
}
