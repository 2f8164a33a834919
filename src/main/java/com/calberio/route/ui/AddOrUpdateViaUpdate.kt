package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

class AddOrUpdateViaUpdate(private val viaIndex: Int, private val via: Poi) :
        (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        // Replaces the place of the via at viaIndex; an index at or past the end appends instead.
        val viaList = updateParams.viaList.toMutableList().apply {
            if (this.size > viaIndex) {
                this[viaIndex] = this[viaIndex].copy(poi = via)
            } else {
                add(JourneyRequest.Via(via))
            }
        }
        return updateParams.copy(viaList = viaList)
    }
}
