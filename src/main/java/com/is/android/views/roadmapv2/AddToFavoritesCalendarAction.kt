/*
 * On dialog click, starts the calendar intent from the view model, doing nothing when it returns
 * null.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

private class AddToFavoritesCalendarAction(private val fragment: RoadMapFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.viewModel.getCalendarIntent(fragment.requireContext())?.let {
            fragment.startActivity(it)
        }
    }
}
