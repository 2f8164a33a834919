/*
 * Trip-shape half of the GuidingJourney combination. It stores each incoming shape, null included,
 * in the shared Ref. It emits only when GuidingJourneyFromJourney has already stored a journey and
 * the shape passes shapeLoadedFromJourney.
 */
package com.`is`.android.views.roadmapv2

import androidx.lifecycle.MediatorLiveData
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.views.guiding.GuidingJourney
import kotlin.jvm.internal.Ref

private class GuidingJourneyFromTripShape(private val tripShapeRef: Ref.ObjectRef<TripShapeV2?>,
                                          private val journeyRef: Ref.ObjectRef<Journey?>,
                                          private val liveData: MediatorLiveData<GuidingJourney>,
                                          private val viewModel: RoadMapViewModel): Function1<TripShapeV2?,Unit> {
    override fun invoke(it: TripShapeV2?) {
        // The shape is stored before the check. A null shape therefore also clears the reference
        // and stops the journey side from emitting until a new shape arrives.
        tripShapeRef.element = it
        journeyRef.element?.apply {
            if (it != null && it.shapeLoadedFromJourney()) {
                liveData.value = GuidingJourney(this,
                    viewModel.journeyCategory,
                    it,
                    (viewModel.journeys.value as JourneysReponse?)?.journeysId)
            }
        }
    }
}
