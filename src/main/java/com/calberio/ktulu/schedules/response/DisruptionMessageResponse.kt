/*
 * A disruption message with an optional channel; missing translations decode as an empty list.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public data class DisruptionMessageResponse(
    val channel: DisruptionMessageChannelResponse? = null,
    val translations: List<DisruptionMessageTranslationResponse> = emptyList(),
)
