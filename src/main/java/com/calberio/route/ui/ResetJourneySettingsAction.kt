/*
 * Replaces the model's journey parameters with the given request or, when that is null, with the
 * model's fresh parameters. If both are null, nothing changes.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

class ResetJourneySettingsAction(
	private val journeyRequest: JourneyRequest?,
	private val model: RouteViewModel
) {
	suspend fun run() {
		val rs = journeyRequest ?: model.getFreshParams() ?: return
		model.updateParams(ReplaceParamsUpdate(rs))
	}
}
