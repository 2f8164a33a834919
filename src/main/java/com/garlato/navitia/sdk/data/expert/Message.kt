package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A message sent on a channel.
 */
data class Message(

    /**
     * The text of the message.
     */
    @SerializedName("text")
    val text: String = "",

    @SerializedName("channel")
    val channel: Channel? = null
)
