/*
 * Wraps a line or a stop area so either can appear as one search result.
 */
package com.calberio.ktulu.schedules.search

sealed interface SearchResult {
    data class Line(val line: com.calberio.ktulu.schedules.model.Line) : SearchResult

    data class StopArea(val stopArea: com.calberio.ktulu.schedules.model.place.StopArea) : SearchResult
}
