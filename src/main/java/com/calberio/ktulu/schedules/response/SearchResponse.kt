/*
 * Carries a search query with its matching lines and stop areas, each optional.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse(val q: String? = null, val lines: List<LineResponse>? = null, val stopAreas: List<StopAreaResponse>? = null)
