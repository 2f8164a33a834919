/*
 * Models one transit line as parsed from JSON: short and long names, mode, operator, text and line
 * colors and image name, plus nested commercial-mode and sub-network objects.
 */
package com.calberio.feature.networkfavorites.networkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers must handle any missing value, id
 * included.
 */
data class Line(
    @SerializedName("color")
    val color: String? = null,

    @SerializedName("commercialMode")
    val commercialMode: CommercialMode? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("imageName")
    val imageName: String? = null,

    @SerializedName("longName")
    val longName: String? = null,

    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("operatorId")
    val operatorId: String? = null,

    @SerializedName("shortName")
    val shortName: String? = null,

    @SerializedName("subNetwork")
    val subNetwork: SubNetwork? = null,

    @SerializedName("textColor")
    val textColor: String? = null
)
