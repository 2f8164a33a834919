/*
 * Serializable date-time record; fields missing from the payload stay null, and note ids default
 * to empty.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class DateTimeResponse(
    val dateTime: String? = null,
    val dataFreshness: String? = null,
    val noteIds: List<String> = emptyList(),
    val exploitationDate: String? = null,
)
