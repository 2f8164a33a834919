/*
 * Gson model holding only the name of a fare zone.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class FareZone(
    @SerializedName("name")
    val name: String = ""

)
