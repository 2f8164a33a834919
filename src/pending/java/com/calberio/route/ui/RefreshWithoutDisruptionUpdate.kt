package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

/**
 * Stateless update that copies the request with withoutDisruption set to true.
 */
object RefreshWithoutDisruptionUpdate : (JourneyRequest) -> JourneyRequest {
    override fun invoke(updateParams: JourneyRequest) =
            updateParams.copy(avoidDisruption = true)
}
