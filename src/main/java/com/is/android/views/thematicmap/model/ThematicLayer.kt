/*
 * Fixed traffic layers that all share one server layer name and differ only in prediction period
 * and label string.
 */
package com.`is`.android.views.thematicmap.model

import com.calberio.core.R

/**
 * timePeriod feeds the predict view parameter, and name becomes the WMS layers value.
 */
internal sealed class ThematicLayer(
	val timePeriod: Int,
	val name: String,
	val trafficResource: Int,
) {
	object TrafficColor0 : ThematicLayer(0, "TRAFFIC_COLOR", R.string.thematic_map_timer_0)
	object TrafficColor15 : ThematicLayer(15, "TRAFFIC_COLOR", R.string.thematic_map_timer_15)
	object TrafficColor30 : ThematicLayer(30, "TRAFFIC_COLOR", R.string.thematic_map_timer_30)
	object TrafficColor45 : ThematicLayer(45, "TRAFFIC_COLOR", R.string.thematic_map_timer_45)
	object TrafficColor60 : ThematicLayer(60, "TRAFFIC_COLOR", R.string.thematic_map_timer_60)
}
