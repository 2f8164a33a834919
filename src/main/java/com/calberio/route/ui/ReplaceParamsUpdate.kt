/*
 * Ignores the request it is given and returns the stored one, so it replaces every journey
 * parameter at once.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

class ReplaceParamsUpdate(val request: JourneyRequest) :
	(JourneyRequest) -> JourneyRequest {
	override fun invoke(updateParams: JourneyRequest): JourneyRequest = request
}
