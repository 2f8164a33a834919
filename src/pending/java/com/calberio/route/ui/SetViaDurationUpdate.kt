package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

class SetViaDurationUpdate(val viaIndex: Int, val duration: Int?) : (JourneyRequest) -> JourneyRequest {
	override fun invoke(updateParams: JourneyRequest): JourneyRequest {
		// Mutates the via entry in place, so the old request sees the change too; an out-of-range
		// index throws.
		val newVaList = updateParams.viaList.toMutableList().apply {
			set(viaIndex, get(viaIndex).copy(duration = duration))
		}
		return updateParams.copy(viaList = newVaList)
	}
}
