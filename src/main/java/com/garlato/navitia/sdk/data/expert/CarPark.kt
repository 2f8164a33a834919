/*
 * Describes a car park's occupancy. Places are counted in total and split into electric-vehicle,
 * ridesharing and PRM places, each with its available and occupied figures.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Every count defaults to -1 and state defaults to an empty string. A -1 therefore tells an
 * omitted constructor argument apart from a real zero places.
 */
data class CarPark (

    @SerializedName("available")
    val available: Int = -1,
    @SerializedName("occupied_electric_vehicle")
    val occupiedElectricVehicle: Int = -1,
    @SerializedName("available_ridesharing")
    val availableRidesharing: Int = -1,
    @SerializedName("occupied_PRM")
    val occupiedPRM: Int = -1,
    @SerializedName("available_PRM")
    val availablePRM: Int = -1,
    @SerializedName("total_places")
    val totalPlaces: Int = -1,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("occupied_ridesharing")
    val occupiedRidesharing: Int = -1,
    @SerializedName("occupied")
    val occupied: Int = -1,
    @SerializedName("available_electric_vehicle")
    val availableElectricVehicle: Int = -1

)
