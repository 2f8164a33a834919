/*
 * A sealed set of two zone kinds, each with an id and a list of actions. Tod zones are polygons
 * given as lists of LatLng rings, with stroke and fill colour strings and an optional booking lead
 * time. Disruption places are points with a distance, optional recap and start date, and a list of
 * shapes.
 */
package com.calberio.model.core.data.zone

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

sealed class AroundMeZone {
    abstract val id: String
    abstract val typeActions: List<Action>

    data class Tod(
        override val id: String,
        val name: String,
        val description: String?,
        val zoneColor: String,
        val fillColor: String,
        val durationBeforeBooking: Int?,
        override val typeActions: List<Action>,
        val coordinates: List<List<LatLng>>,
        val operatorId: String?,
    ) : AroundMeZone()

    data class DisruptionPlace(
        override val id: String,
        val name: String,
        override val typeActions: List<Action>,
        val distance: Int,
        val latLng: LatLng,
        val recap: String?,
        val startDate: String?,
        private val infoUrl: String?,
        val shapes: List<Shape>,
    ) : AroundMeZone()
}
