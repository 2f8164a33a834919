/*
 * Gson maps the JSON keys timestamp and launchNews into this wrapper of NewsResponse items.
 */
package com.`is`.android.data.launchnews.model

import com.google.gson.annotations.SerializedName

data class LaunchNewsResponse (
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("launchNews")
    val launchNews: List<NewsResponse>
)
