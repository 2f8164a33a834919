/*
 * Serializable label and URL pair; either field becomes null when missing.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class MapResponse(
    val label: String? = null,
    val url: String? = null,
)
