/*
 * One locale's title and content for a message; each field decodes as null when absent.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public data class DisruptionMessageTranslationResponse(
    val locale: String? = null,
    val title: String? = null,
    val content: String? = null,
)
