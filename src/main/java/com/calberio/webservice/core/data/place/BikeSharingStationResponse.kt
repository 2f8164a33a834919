/*
 * Describes the JSON shape of a bike sharing station, read by Gson through the SerializedName
 * keys, and converts it into the domain Place.BikeSharingStation. The station's actions and each
 * dock's actions become place-type actions that share the station's coordinates, name and operator
 * as brand. Docks are converted one by one in list order, after the station fields.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Every property has a default, so a key missing from the JSON leaves null or an empty list; the
 * key bikeStands fills capacity and mechanichalBikes fills mechanicalBikes.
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
     * One dock slot of the station; status must hold the exact name of a
     * Place.BikeSharingStation.Dock.Status constant for conversion to succeed.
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
     * Battery charge of the docked bike; percentage is passed unchanged as the dock's
     * batteryValue.
     */
    data class BatteryResponse(
        @SerializedName("percentage") val percentage: Int? = null
    )
}

/**
 * Throws NullPointerException when id, lat, lon or name is null, or when any dock lacks dockId,
 * dockName or status. It throws IllegalArgumentException from valueOf when a dock status matches
 * no Status constant. Missing counts become -1 and a missing status becomes OFFLINE. For example,
 * bikes = null and stands = 4 yield bikes -1 and stands 4. Dock POIs carry no id, while dock
 * actions take the bike id as their id.
 */
internal fun BikeSharingStationResponse.toBikeSharingStation() =
    Place.BikeSharingStation(
                id = id!!,
                gisTypeId = gisTypeId,
                latLng = LatLng(lat!!, lon!!),
                distance = distance,
                name = name!!,
                brandId = operatorId,
                typeActions = actions.toPlaceTypeAction(
                    parentId = id,
                    brandId = operatorId,
                    // Falls back to the station id when no GIS type id is known
                    poi = Poi(latLng = LatLng(lat, lon), name = name, id = gisTypeId ?: id),
                    taggingInfo = TaggingInfo(Modes.BIKESHARINGSTATION.mode, false)
                ),
                description = description,
                bikes = bikes?.toInt() ?: -1,
                stands = stands?.toInt() ?: -1,
                capacity = capacity?.toInt() ?: -1,
                eBikes = eBikes?.toInt() ?: -1,
                mechanicalBikes = mechanicalBikes?.toInt() ?: -1,
                status = status ?: "OFFLINE",
                fare = fare,
                docks = docks.map { dock ->
                    Place.BikeSharingStation.Dock(id = dock.dockId!!,
                        name = dock.dockName!!,
                        typeActions = dock.actions.toPlaceTypeAction(
                            brandId = operatorId,
                            poi = Poi(latLng = LatLng(lat, lon), name = name),
                            parentId = id,
                            id = dock.bikeId
                        ),
                        bikeId = dock.bikeId.setNullIfBlank(),
                        bikeName = dock.bikeName.setNullIfBlank(),
                        charging = dock.charging,
                        secured = dock.secured,
                        batteryValue = dock.battery?.percentage,
                        status = Place.BikeSharingStation.Dock.Status.valueOf(dock.status!!))
                }
            )
