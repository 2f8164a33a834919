/*
 * Extension functions that read options from AppNetwork.options by id and turn them into a trip
 * date limit and display flags. Each one uses only the first option with the matching id.
 */
package com.calberio.core.data.network

import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.tools.date.ISDateTools
import java.util.Date

fun AppNetwork.getMaximumTripFutureDate(): Date? {
    // A StringOption that doesn't parse as an int, or any value of zero or less, counts as unset.
    // For example, 30 gives the current time plus 30 days.
    val tripMaxFutureDays = options.firstOrNull { it.id == "TPJOURNEY_NBDAYFUTUR" }
        ?.let { option ->
            when (option) {
                is AppNetwork.Option.StringOption -> option.value.toIntOrNull()
                is AppNetwork.Option.IntOption -> option.value
            }
        }
        ?.takeIf { it > 0 }

    return when (tripMaxFutureDays) {
        null -> null.also {
            Timber.d("Attempted to get TRIP_MAX_FUTURE_DAYS, but it was not specified by the network")
        }
        else -> ISDateTools.addDays(Date(), tripMaxFutureDays)
    }
}

fun AppNetwork.hasMissionPlatformsEnabled(): Boolean {
    val displayMissionPlatform = options.firstOrNull { it.id == "DISPLAY_MISSION_PLATFORM_LANE" }
    // Only an IntOption equal to 1 enables this; a StringOption holding "1" returns false.
    return displayMissionPlatform is AppNetwork.Option.IntOption &&
        displayMissionPlatform.value == 1
}

fun AppNetwork.shouldDisplayCompass(): Boolean {
    // The option's presence alone turns the compass off, whatever its value; with no such option
    // the result is true.
    return !options.map { it.id }.contains("DISABLE_COMPASS")
}
