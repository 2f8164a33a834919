/*
 * Removes one via from a journey request and returns a copy holding the shorter list.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

class RemoveViaUpdate(private val index: Int) : (JourneyRequest) -> JourneyRequest {

    override fun invoke(updateParams: JourneyRequest): JourneyRequest {
        val viaList = updateParams.viaList.toMutableList().apply {
            // With exactly one via, the list is emptied whatever the index is.
            if (size == 1) clear() else removeAt(index)
        }
        return updateParams.copy(viaList = viaList)
    }
}
