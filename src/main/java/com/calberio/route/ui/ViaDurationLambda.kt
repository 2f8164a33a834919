package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

// Duration of the only via, or null unless there is exactly one via.
internal object ViaDurationLambda : (JourneyRequest?) -> Int? {
    override fun invoke(journeyRequest: JourneyRequest?): Int? {
        val viaList = journeyRequest?.viaList
        // A null request or null viaList also gives null.
        return if (viaList?.size == 1) {
            viaList[0].duration
        } else null
    }
}
