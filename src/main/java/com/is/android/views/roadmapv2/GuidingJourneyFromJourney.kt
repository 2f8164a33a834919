/*
 * Journey-side half of the GuidingJourney combination, mirroring GuidingJourneyFromTripShape. Both
 * write into the same two Ref holders. Each source records its latest value and emits a
 * GuidingJourney on the MediatorLiveData only when the other value is already present. The result
 * joins the journey with its shape, the view model's journey category, and the response's
 * journeysId.
 */
package com.`is`.android.views.roadmapv2

import androidx.lifecycle.MediatorLiveData
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.views.guiding.GuidingJourney
import kotlin.jvm.internal.Ref

private class GuidingJourneyFromJourney(private val journeyRef: Ref.ObjectRef<Journey?>,
                                        private val tripShapeRef: Ref.ObjectRef<TripShapeV2?>,
                                        private val liveData: MediatorLiveData<GuidingJourney>,
                                        private val viewModel: RoadMapViewModel): Function1<Journey,Unit> {
    override fun invoke(it: Journey) {
        journeyRef.element = it

        tripShapeRef.element?.apply {
            // Nothing is emitted until the stored shape passes its shapeLoadedFromJourney check.
            if (shapeLoadedFromJourney()) {
                // journeysId is null when the view model holds no journeys response.
                liveData.value = GuidingJourney(it,
                    viewModel.journeyCategory,
                    this,
                    (viewModel.journeys.value as JourneysReponse?)?.journeysId)
            }
        }
    }
}
