/*
 * Gson model of a feed publisher; url, license and name default to empty strings.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class FeedPublisher(
    @SerializedName("id")
    val id: String,

    @SerializedName("url")
    val url: String = "",

    @SerializedName("license")
    val license: String = "",

    @SerializedName("name")
    val name: String = ""

)
