/*
 * Flextime display tracking: records a batch event for DISPLAY_FLEXTIME, then a Xiti event whose
 * chapters TagFlextimeXitiLambda fills in.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents

/**
 * Holds no state, so one shared instance serves every call.
 */
internal object TagFlextimeTrackLambda : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.batch(Events.DISPLAY_FLEXTIME.value)
        trackBuilder.xiti(
            XitiEvents.RI_FLEXTIME_DISPLAY.value,
            TagFlextimeXitiLambda
        )
    }
}
