package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Every parameter has a default, so Gson builds this through the no-arg constructor and absent
 * keys keep null or an empty list. Property names may differ from keys: "bikeStands" fills
 * capacity, and "mechanichalBikes" must stay spelled as the payload sends it.
 */
data class BikeSharingStationResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("banking") val banking: Int? = null,
    @SerializedName("bikeStands") val capacity: Int? = null,
    @SerializedName("bikes") val bikes: Int? = null,
    @SerializedName("fare") val fare: String? = null,
    @SerializedName("eBikes") val eBikes: Int? = null,
    @SerializedName("mechanichalBikes") val mechanicalBikes: Int? = null,
    @SerializedName("bonus") val bonus: Int? = null,
    @SerializedName("lastUpdate") val lastUpdate: String? = null,
    @SerializedName("stands") val stands: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("docks") val docks: List<DockResponse> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * One docking point. Its actions are separate from the station-level actions.
     */
    data class DockResponse(
        @SerializedName("dockId") val dockId: String? = null,
        @SerializedName("battery") val battery: BatteryResponse? = null,
        @SerializedName("bikeId") val bikeId: String? = null,
        @SerializedName("bikeName") val bikeName: String? = null,
        @SerializedName("charging") val charging: Boolean? = null,
        @SerializedName("dockName") val dockName: String? = null,
        @SerializedName("secured") val secured: Boolean? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
    )

    /**
     * percentage stays null when the payload omits it.
     */
    data class BatteryResponse(
        @SerializedName("percentage") val percentage: Int? = null
    )
}
