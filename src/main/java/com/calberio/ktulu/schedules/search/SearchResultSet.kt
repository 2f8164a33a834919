/*
 * Groups search results by kind into separate line and stop-area lists.
 */
package com.calberio.ktulu.schedules.search

data class SearchResultSet(
    val lines: List<SearchResult.Line>,
    val stopAreas: List<SearchResult.StopArea>,
)
