/*
 * Raw Gson model of one operator's service zones, converted later by toBrandServiceZone; every
 * field is nullable or defaulted, so validation happens at conversion.
 */
package com.calberio.webservice.core.data.zones

import com.google.gson.annotations.SerializedName

data class ProviderZoneResponse(
        @SerializedName("operatorId")
        val operatorId: String? = null,
        @SerializedName("zones")
        val zones: List<Zone> = emptyList(),
) {
    /**
     * The geometries field holds GeoJSON text as a string and is parsed separately into a
     * FeatureCollection.
     */
    data class Zone(
            @SerializedName("geometries")
            val geometries: String? = null,

            @SerializedName("zoneId")
            val zoneId: String? = null,

            @SerializedName("zoneInfo")
            val zoneInfo: ZoneInfo? = null,
    ) {
        data class ZoneInfo(
                @SerializedName("color")
                val color: String? = null,

                @SerializedName("type")
                val type: String? = null,
        )
    }
}
