package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi

class AddOrUpdateViaUpdate(private val viaIndex: Int, private val via: Poi) :
        (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        // Edits the existing via list in place, so the passed request's list changes too; an index
        // at or past the end appends instead.
        updateParams.viaList.apply {
            if (this.size > viaIndex) {
                this[viaIndex].poi = via
            } else {
                add(JourneyRequest.Via(via))
            }
        }
        return updateParams.copy(viaList = updateParams.viaList)
    }
}
