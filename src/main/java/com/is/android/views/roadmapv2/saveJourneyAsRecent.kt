/*
 * Saves a journey as recent only when isJourneyPt holds. It uses the view model's
 * favorite-or-recent uuid if set, else the journey's own uuid.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.instantbase.model.trip.Journey

private suspend inline fun saveJourneyAsRecent(viewModel: RoadMapViewModel, journey: Journey) {
    if (journey.isJourneyPt) {
        val journeyUid = viewModel.favoriteOrRecentJourneyUuid ?: journey.uuid
        viewModel.saveCurrentJourneyAsRecent.invoke(journeyUid, journey)
    }
}
