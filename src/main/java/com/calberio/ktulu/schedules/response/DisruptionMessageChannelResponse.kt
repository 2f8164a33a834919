/*
 * Decoded message channel; a missing channel or content type stays null.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public data class DisruptionMessageChannelResponse(
    val channelType: String? = null,
    val contentType: String? = null,
)
