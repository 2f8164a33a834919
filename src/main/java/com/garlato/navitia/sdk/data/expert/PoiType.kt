/*
 * Maps a JSON object's id and name keys to two required String properties.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class PoiType(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
)
