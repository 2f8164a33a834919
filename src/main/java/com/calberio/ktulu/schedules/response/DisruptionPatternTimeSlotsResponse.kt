/*
 * Holds optional start and end strings; missing keys decode as null.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class DisruptionPatternTimeSlotsResponse(
    val start: String? = null,
    val end: String? = null
)
