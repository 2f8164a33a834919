/*
 * Gives the batch tracker one tag for the guiding road map click: TYPE valued
 * HOME_SHUTTER_LIVE_GUIDANCE.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.trackbuilder.BatchTrackBuilder

internal object OnGuidingRoadMapItemClickBatch : Function1<BatchTrackBuilder, Unit> {
    override fun invoke(batch: BatchTrackBuilder) {
        // Assigning the property replaces any tags set earlier on this builder rather than
        // appending to them.
        batch.tags =
            listOf(
                BaseTag(
                    Events.TYPE.value,
                    Events.HOME_SHUTTER_LIVE_GUIDANCE.value
                )
            )
    }
}
