package com.`is`.android.views.guiding.utils

import android.content.res.Resources
import com.calberio.core.R
import com.calberio.core.data.transport.getModeName
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes

/**
 * Helper that creates the display text for the action of the current step
 * @param res resources used to resolve the string
 * @return text of the action
 */
fun Step?.getGuidingStepStatus(res: Resources): String {
    // A null step falls through to the empty string resource, so callers always get a String back,
    // never null.
    val stringId = when {
        this == null -> R.string.empty
        // Public transport is checked first, so every public transport mode maps to the get-off
        // text before any single-mode match below.
        Modes.isPT(mode.mode) -> R.string.guiding_step_info_get_off_to_station
        mode == Modes.WALK -> R.string.guiding_step_info_walk
        mode == Modes.CAR -> R.string.guiding_step_info_drive
        mode == Modes.BIKESHARING -> R.string.guiding_step_info_bike
        mode == Modes.BIKE -> R.string.guiding_step_info_bike
        mode == Modes.BIKESHARINGSTATION -> R.string.guiding_step_info_bike
        else -> mode.getModeName() ?: R.string.empty
    }
    // Only the first character is capitalized.
    return res.getString(stringId).capitalize()
}
