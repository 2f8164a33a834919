/*
 * On dialog click, asks the view model to schedule a favorite-journey reminder, passing the fixed
 * value 600000L.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

private class ScheduleReminderAction(private val fragment: RoadMapFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.viewModel.scheduleReminderForFavoriteJourney(600000L)
    }
}
