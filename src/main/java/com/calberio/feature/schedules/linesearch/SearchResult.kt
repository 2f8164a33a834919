/*
 * Models each search result row as one of three kinds: a header with an Int title, or a stop area
 * or line flagged as coming from history.
 */
package com.calberio.feature.schedules.linesearch

/**
 * Being sealed, any exhaustive when over a SearchResult must handle every variant declared here.
 */
sealed interface SearchResult {
    data class Header(val titleRes: Int) : SearchResult

    data class StopArea(
        val stopArea: com.calberio.ktulu.schedules.model.place.StopArea,

        val isFromHistory: Boolean,
    ) : SearchResult

    data class Line(
        val line: com.calberio.ktulu.schedules.model.Line,
        val isFromHistory: Boolean,
    ) : SearchResult
}
