/*
 * Groups an operator's service zones. Each zone is a set of LatLng rings tagged with a colour
 * string and one of six zone types, such as operating or no parking.
 */
package com.calberio.model.core.data.zone

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork

data class BrandServiceZones(val operator: AppNetwork.Operator, val zones: List<ServiceZone>) {
    data class ServiceZone(val id: String, val info: ZoneInfo, val coordinates: List<List<LatLng>>) {
        data class ZoneInfo(val color: String, val type: Type)

        enum class Type {
            OPERATING,
            FORCED_PARKING,
            PREFERENTIAL_PARKING,
            NO_PARKING,
            SPEED_LIMIT,
            NO_RIDING_ZONE,
        }
    }
}
