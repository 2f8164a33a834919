package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.favorites.journey.FavoriteJourney

/**
 * Returns the id of [favoriteJourney] when traffic alerting applies to it, null otherwise.
 */
internal class JourneyAlertingIdResolver(
    private val model: HomeBottomSheetViewModel,
    private val favoriteJourney: FavoriteJourney,
) {
    /**
     * Suspends while the view model's alerting check runs; the id is returned only when that check
     * answers true.
     */
    suspend operator fun invoke(): String? {
        return if (model.hasJourneyTrafficAlertingUseCase(favoriteJourney.journey, favoriteJourney.tripParameter)) {
            favoriteJourney.journey.id
        } else {
            null
        }
    }
}
