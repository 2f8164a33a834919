/*
 * When applied to an ExtrasBuilder, adds the trip date type string as an extra keyed by the
 * TRIP_DATE_TYPE event value.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

class TripDateTypeExtras(private val type: String) : (ExtrasBuilder) -> Unit {
	override fun invoke(extras: ExtrasBuilder) {
		extras.extra(Events.TRIP_DATE_TYPE.value to type)
	}
}
