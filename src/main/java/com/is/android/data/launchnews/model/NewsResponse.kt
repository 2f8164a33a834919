/*
 * Gson fills this class from one launch news JSON object, reading each field from the key of the
 * same name; toLaunchNews then turns it into a LaunchNews.
 */
package com.`is`.android.data.launchnews.model

import com.google.gson.annotations.SerializedName

data class NewsResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("displayTime")
    val displayTime: Int,
    @SerializedName("viewed")
    val viewed: Int? = 0,
    @SerializedName("moreInfoLink")
    val moreInfoLink: UrlResponse? = null
)
