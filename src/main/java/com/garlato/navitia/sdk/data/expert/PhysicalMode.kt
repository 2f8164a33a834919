/*
 * Pairs an id with a name for one physical mode from JSON.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class PhysicalMode(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
