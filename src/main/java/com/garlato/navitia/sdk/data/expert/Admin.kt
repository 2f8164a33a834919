/*
 * Holds an administrative region record that Gson fills from the snake_case JSON keys named in its
 * annotations.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Address keeps a list of these; name, id and zipCode have no defaults.
 */
data class Admin(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: String,
    @SerializedName("zip_code") val zipCode: String,
    @SerializedName("insee") val insee: String = "",
    @SerializedName("level") val level: Int = -1,
    @SerializedName("coord") val coord: Coord? = null,
    @SerializedName("label") val label: String = ""
)
