/*
 * Holds a user's vehicle details decoded with Gson. Each JSON key matches its property name, and
 * every field is nullable.
 */
package com.calberio.webservice.ridesharing.user

import com.google.gson.annotations.SerializedName

data class UserVehicleResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("make")
    val make: String? = null,
    @SerializedName("nbSeats")
    val nbSeats: Int? = null
)
