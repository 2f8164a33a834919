package com.`is`.android.views.roadmapv2

import com.calberio.model.core.data.place.Poi

/**
 * Parameters for a new route search from [from] to [to], with the id of the parking Poi.
 */
class NewRouteParameter(
    val from: Poi,
    val to: Poi,
    val parkingPoiId: String
)
