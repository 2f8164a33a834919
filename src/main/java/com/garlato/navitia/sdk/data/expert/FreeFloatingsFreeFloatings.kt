/*
 * Gson model of one free-floating vehicle or station, with its kind read into the nested Type
 * enum.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without arguments, distance and battery default to -1 and the text fields
 * to empty strings.
 */
data class FreeFloatingsFreeFloatings(
    @SerializedName("distance")
    val distance: Int = -1,

    @SerializedName("public_id")
    val publicId: String = "",

    @SerializedName("deeplink")
    val deeplink: String = "",

    @SerializedName("battery")
    val battery: Int = -1,

    @SerializedName("propulsion")
    val propulsion: String = "",

    @SerializedName("provider_name")
    val providerName: String = "",

    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("id")
    val id: String = "",

    @SerializedName("coord")
    val coord: Coord? = null

) {
    enum class Type(val value: String){
    @SerializedName("BIKE")
    BIKE("BIKE"),
    @SerializedName("SCOOTER")
    SCOOTER("SCOOTER"),
    @SerializedName("MOTORSCOOTER")
    MOTORSCOOTER("MOTORSCOOTER"),
    @SerializedName("STATION")
    STATION("STATION"),
    @SerializedName("CAR")
    CAR("CAR"),
    @SerializedName("OTHER")
    OTHER("OTHER"),
    }
}
