/*
 * Defines searching by query and result types, plus an observable history of picked results that
 * can be added to and pruned.
 */
package com.calberio.ktulu.schedules.search

import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun search(query: String, searchTypes: Set<SearchTypes>): SearchResultSet

    fun history(): Flow<SearchResultSet>

    suspend fun markInHistory(item: SearchResult)

    suspend fun deleteFromHistory(item: SearchResult)

    /**
     * networkField holds the wire name sent in the types parameter.
     */
    enum class SearchTypes(internal val networkField: String) {
        Lines("line"),
        StopAreas("stoparea")
    }
}
