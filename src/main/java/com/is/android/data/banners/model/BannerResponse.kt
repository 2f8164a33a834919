/*
 * Gson model for one banner entry, each field bound to the JSON key in its annotation.
 */
package com.`is`.android.data.banners.model

import com.google.gson.annotations.SerializedName

/**
 * Adds position over Banner; every parameter has a default, so a no-arg constructor exists and
 * absent keys stay null or 0.
 */
data class BannerResponse (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("linkType")
    val linkType: Int = 0,
    @SerializedName("picto")
    var picto: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("buttonText")
    val buttonText: String? = null
)
