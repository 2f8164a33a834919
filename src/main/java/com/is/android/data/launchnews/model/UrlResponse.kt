/*
 * Gson reads the url key here; toLaunchNews copies it into a Url.
 */
package com.`is`.android.data.launchnews.model

import com.google.gson.annotations.SerializedName

data class UrlResponse (
    @SerializedName("url")
    val url: String? = null
)
