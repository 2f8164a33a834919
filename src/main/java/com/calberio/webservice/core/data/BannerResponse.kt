/*
 * Gson maps each named JSON key onto these properties. Every parameter has a default, so Kotlin
 * generates a no-argument constructor, and absent keys stay null or 0. The color and picto
 * properties can still be changed after parsing.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("linkType") val linkType: Int = 0,
    @SerializedName("picto") var picto: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("titleColor") val titleColor: String? = null,
)
