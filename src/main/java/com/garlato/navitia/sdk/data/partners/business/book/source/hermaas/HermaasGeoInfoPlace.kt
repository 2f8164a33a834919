/*
 * Gson model of one place, with its name, label, GTFS stop code and HermaasCoord; every field is
 * nullable and read from its @SerializedName key.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasGeoInfoPlace (
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("coord")
    var coord: HermaasCoord? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("gtfs_stop_code")
    var gtfsStopCode: String? = null
)
