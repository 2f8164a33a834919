/*
 * A network operator's service zones, each with a type and polygon shapes. Operator and zone id
 * are private, yet still count in data-class equality and hashCode.
 */
package com.calberio.homearoundme.data.model.zones

import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.BrandServiceZones

data class BrandServicePolygons(
    private val operator: AppNetwork.Operator,
    val zones: List<ServiceZone>
) {
    data class ServiceZone(
        private val id: String,
        val type: BrandServiceZones.ServiceZone.Type,
        val polygons: List<ZoneShape.Polygon>
    )
}
