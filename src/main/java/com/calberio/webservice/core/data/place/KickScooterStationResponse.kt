/*
 * Gson model of one kick scooter station as the web service sends it: position, operator, counts
 * of vehicles, free docks and capacity, the station's actions, and its docks. Each station holds
 * its docks as a list of DockResponse, and each dock may carry a BatteryResponse, so the classes
 * nest in the same shape as the JSON.
 */
package com.calberio.webservice.core.data.place

import com.calberio.webservice.actions.data.ActionResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a kick scooter station; every field is nullable with a default so absent JSON
 * keys parse, and toKickScooterStation checks what it needs.
 */
data class KickScooterStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("vehicles") val vehicles: Int? = null,
    @SerializedName("availableDocks") val availableDocks: Int? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("docks") val docks: List<DockResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * One dock of the station, with the vehicle that sits in it, if any. It has its own charging,
     * secured and status values, and actions of its own that are separate from the station's list.
     */
    data class DockResponse(
        @SerializedName("dockId") val dockId: String? = null,
        @SerializedName("dockName") val dockName: String? = null,
        @SerializedName("vehicleId") val vehicleId: String? = null,
        @SerializedName("vehicleName") val vehicleName: String? = null,
        @SerializedName("charging") val charging: Boolean? = null,
        @SerializedName("secured") val secured: Boolean? = null,
        @SerializedName("battery") val battery: BatteryResponse? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
    )

    /**
     * Battery charge of the docked vehicle, kept in its own object to match the nested JSON;
     * percentage is null when that key is absent.
     */
    data class BatteryResponse(
        @SerializedName("percentage") val percentage: Int? = null
    )
}
