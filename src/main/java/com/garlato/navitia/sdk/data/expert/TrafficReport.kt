/*
 * Holds one traffic report entry, grouping the vehicle journeys, lines, network and stop areas it
 * covers, each read by Gson from the named JSON key.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so TrafficReport() built in Kotlin has empty lists and a null
 * network.
 */
data class TrafficReport(
    @SerializedName("vehicle_journeys")
    val vehicleJourneys: List<VehicleJourney> = emptyList(),
    @SerializedName("lines")
    val lines: List<Line> = emptyList(),
    @SerializedName("network")
    val network: Network? = null,
    @SerializedName("stop_areas")
    val stopAreas: List<StopArea> = emptyList(),
)
