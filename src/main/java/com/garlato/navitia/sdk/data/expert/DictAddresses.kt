package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * Answer of the address of a position.
 */
data class DictAddresses(
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("regions")
    val regions: List<String>? = null,
    @SerializedName("feed_publishers")
    val feedPublishers: List<FeedPublisher>? = null,
    @SerializedName("context")
    val context: Context? = null,
    @SerializedName("error")
    val error: Error? = null
)
