package com.`12`

import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.buildStepsV2

/**
 * Refetches the shape for one journey and publishes it; every path ends with the map loading flag
 * posted false, including failures.
 */
internal suspend fun RoadMapViewModel.requestShape(
    journeyType: String?,
    journeyId: String?
) {
    if (journeyType != null && journeyId != null) {
        val updateShapeResponse =
            journeyRepository.requestAndUpdateJourneyShape(journeyId, journeyType)
        // On a failed refresh the cached response is not read, so no stale shape is published.
        if (updateShapeResponse is Result.Error) {
            _mapLoading.postValue(false)
            return
        }

        // Any parse error or missing journey, including the non-null assertion below, is swallowed
        // here and only clears the loading flag.
        runCatching {
            val journeys = gson.fromJson(
                journeyRepository.getCachedJourneyResponse(journeyType, journeyId),
                JourneysReponse::class.java
            ).journeys
            val journey =
                journeys?.getOrNull(journeyIndex.value ?: 0)
            // Steps are built only when missing, and the journey is republished so observers see
            // the built steps.
            if (journey == null || journey.steps == null) {
                journey?.buildStepsV2(context, tripParameter, modeLoadedCache)
                currentJourney.postValue(journey)
            }
            val tripShapeV2 = TripShapeV2().apply {
                buildShape(context, journey!!.steps, true, true, network.network.brands, viewModelScope)
                currentTripShape.postValue(this)
            }
        }
        _mapLoading.postValue(false)
    } else {
        _mapLoading.postValue(false)
    }
}
