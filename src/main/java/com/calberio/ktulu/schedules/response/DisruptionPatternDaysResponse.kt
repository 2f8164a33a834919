/*
 * Holds day strings; a missing days field decodes as an empty list.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
public data class DisruptionPatternDaysResponse(
    val days: List<String> = emptyList(),
)
