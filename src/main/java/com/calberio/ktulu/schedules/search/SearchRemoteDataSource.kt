/*
 * Requests search results for one network over HTTP and turns the response body into a
 * SearchResponse, with the call moved onto the IO dispatcher.
 */
package com.calberio.ktulu.schedules.search

import com.calberio.ktulu.schedules.response.SearchResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRemoteDataSource(
    private val httpClient: HttpClient,
    private val networkId: Int,
) {
    suspend fun search(searchTerm: String, searchTypes: Set<SearchRepository.SearchTypes>): SearchResponse = withContext(Dispatchers.IO) {
        httpClient.get {
            url("/InstantCore/v3/networks/$networkId/search")
            parameter("q", searchTerm)
            // Types go out as one comma-joined value: {Lines, StopAreas} becomes "line,stoparea",
            // in the set's iteration order.
            parameter("types", searchTypes.joinToString(separator = ",") { it.networkField })
        }.body()
    }

    private companion object
}
