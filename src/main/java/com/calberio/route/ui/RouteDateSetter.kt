/*
 * Forwards a picked Calendar's time to the route view model as a timed route date.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import java.util.Calendar

internal class RouteDateSetter(private val fragment: RouteFragment, private val routeDate: DatePickerEvent) : ((Calendar) -> Unit) {

	override fun invoke(calendar: Calendar) {
		// Requires routeDate.type to be Timed, or the cast throws; apply sets the date on that
		// object before it is passed on.
		fragment.viewModel.onDateTimeSet((routeDate.type as JourneyRequest.RouteDateType.Timed).apply { date = calendar.time })
	}
}
