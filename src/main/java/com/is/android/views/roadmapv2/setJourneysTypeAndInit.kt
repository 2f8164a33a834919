/*
 * Sets the view model's journeys type, then initialises it with the response, the journey type
 * resolved from the selected journey, and that index.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.instantbase.model.responses.JourneysReponse

private suspend fun setJourneysTypeAndInit(viewModel: RoadMapViewModel,
                                     pJourneyType: String,
                                     journeyResponse: JourneysReponse?,
                                     pJourneyIndex: Int) {
    viewModel.setJourneysType(pJourneyType, journeyResponse?.journeys)
    viewModel.init(
        journeyResponse,
        viewModel.getJourneyTypeFromJourney(
            pJourneyType,
            journeyResponse?.journeys?.get(pJourneyIndex)
        ),
        pJourneyIndex
    )
}
