/*
 * Pairs a trip identifier with its name, both read by Gson from JSON.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Trip(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
