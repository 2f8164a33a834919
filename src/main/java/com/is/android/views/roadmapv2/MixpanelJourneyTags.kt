/*
 * Mixpanel tag block whose extras come from the journey repository. They are built from the
 * journey type and id given at construction.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

private class MixpanelJourneyTags(private val viewModel: RoadMapViewModel,
                                  private val journeyType: String,
                                  private val journeyId: String?): Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        mixpanel.apply {
            // A null journey id is passed to the repository as an empty string.
            extras = viewModel.journeyRepository.getMixpanelJourneyTags(journeyType, journeyId.orEmpty())
        }
    }
}
