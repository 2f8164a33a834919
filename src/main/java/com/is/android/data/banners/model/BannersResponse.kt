/*
 * Gson model for the whole banner payload: a timestamp string and the banner list.
 */
package com.`is`.android.data.banners.model

import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("banners")
    val banners: List<BannerResponse>
)
