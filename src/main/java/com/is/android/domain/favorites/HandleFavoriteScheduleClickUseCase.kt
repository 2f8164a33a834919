package com.`is`.android.domain.favorites

import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper

/**
 * Opens the next departures of a favourite schedule at its stop area. When the favourite's own
 * departures have results they are shown for its line (and destination stop area); otherwise every
 * line of the stop area is shown. A favourite without a stop area opens nothing.
 */
class HandleFavoriteScheduleClickUseCase {

    operator fun invoke(favorite: IFavoriteSchedule<*>, hasResult: Boolean, activity: MainCalbeRio) {
        val stopArea = favorite.stopArea ?: return
        val line = favorite.line?.takeIf { hasResult }?.let { FavoritesFactory.toLine(it) }
        NextDeparturesNavigationHelper.launchFragment(
            activity,
            activity.findNavController(),
            line,
            stopArea.id,
            stopArea.name,
            stopArea.lat,
            stopArea.lon,
            favorite.toStopArea?.id?.takeIf { hasResult },
            favorite.toStopArea?.name?.takeIf { hasResult },
        )
    }
}
