/*
 * Sends search queries to the remote source and maps the response into a SearchResultSet, while
 * history reads, marks and deletions pass straight through to the local source.
 */
package com.calberio.ktulu.schedules.search

import com.calberio.ktulu.schedules.response.toLine
import com.calberio.ktulu.schedules.response.toStopArea
import kotlinx.coroutines.flow.Flow

class DefaultSearchRepository(
    private val remoteDataSource: SearchRemoteDataSource,
    private val localDataSource: SearchLocalDataSource,
) : SearchRepository {

    override suspend fun search(query: String, searchTypes: Set<SearchRepository.SearchTypes>): SearchResultSet =
        remoteDataSource.search(query, searchTypes).let {
            SearchResultSet(
                lines = it.lines.orEmpty().map { (SearchResult.Line(it.toLine())) },
                stopAreas = it.stopAreas.orEmpty().map { (SearchResult.StopArea(it.toStopArea())) }
            )
        }


    override suspend fun deleteFromHistory(item: SearchResult) {
        localDataSource.deleteFromHistory(item)
    }

    override fun history(): Flow<SearchResultSet> = localDataSource.history()

    override suspend fun markInHistory(item: SearchResult) {
        localDataSource.markInHistory(item)
    }
}
