package com.`is`.android.domain.favorites

import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper

/**
 * Opens the next departures of a favourite schedule: its stop area, filtered on its line when it
 * has one; a favourite between two stop areas opens the departures from the first towards the
 * second. A favourite without a stop area opens nothing. Whether departures were already shown
 * (hasNextDepartures) does not change the screen opened.
 */
class HandleFavoriteScheduleClickUseCase {

    operator fun invoke(favorite: IFavoriteSchedule<*>, hasNextDepartures: Boolean, activity: MainCalbeRio) {
        val line = favorite.line?.let { FavoritesFactory.toLine(it) }
        val from = favorite.fromStopArea
        val to = favorite.toStopArea
        if (from != null && to != null) {
            NextDeparturesNavigationHelper.launchFragment(
                activity, activity.findNavController(), line,
                from.id, from.name, from.lat, from.lon,
                to.id, to.name, null, null
            )
            return
        }
        val stopArea = favorite.stopArea ?: return
        NextDeparturesNavigationHelper.launchFragment(
            activity, activity.findNavController(), line,
            stopArea.id, stopArea.name, stopArea.lat, stopArea.lon
        )
    }
}
