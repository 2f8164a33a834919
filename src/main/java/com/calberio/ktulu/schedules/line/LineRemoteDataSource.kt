/*
 * Fetches line data from a remote HTTP API through Ktor. Every request path is built from the
 * constructor's networkId. Each method moves to Dispatchers.IO, sends one GET and decodes the body
 * into a response type. The class holds no state besides the client and the network id, so calls
 * can run in any order.
 */
package com.calberio.ktulu.schedules.line

import com.calberio.ktulu.schedules.response.LineWithDirectionsResponse
import com.calberio.ktulu.schedules.response.LinesDisruptionResponse
import com.calberio.ktulu.schedules.response.LinesResponse
import com.calberio.ktulu.schedules.response.LinesWithDisruptionResponse
import com.calberio.ktulu.schedules.response.MapResponse
import com.calberio.ktulu.schedules.response.MapsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LineRemoteDataSource(private val httpClient: HttpClient, private val networkId: Int) {

	/**
	 * Returns only the lines field of LinesResponse and drops the rest of the body.
	 */
	suspend fun lines(): List<LineWithDirectionsResponse> {
		return withContext(Dispatchers.IO) {
			httpClient.get {
				url {
					encodedPath = "/InstantCore/v3/networks/$networkId/lines"
				}
			}.body<LinesResponse>().lines
		}
	}

	@Suppress("MemberVisibilityCanBePrivate")
	suspend fun line(id: String): Pair<LineWithDirectionsResponse, List<LinesDisruptionResponse>> {
		// Reuses LinesResponse for a single line. first() throws NoSuchElementException if the
		// server returns an empty lines list.
		return withContext(Dispatchers.IO) {
			httpClient.get {
				url {
					encodedPath = "/InstantCore/v3/networks/$networkId/lines/$id"
				}
				parameter("displayDirections", true)
			}.body<LinesResponse>().let { response ->
				response.lines.first() to response.disruptions
			}
		}
	}

	@Suppress("MemberVisibilityCanBePrivate")
	suspend fun linesWithDisruptions() : LinesWithDisruptionResponse {
		return withContext(Dispatchers.IO) {
			httpClient.get {
				url {
					// This is the only v5 endpoint. The query flags return active lines together
					// with their disruptions, filtered for the mobile channel.
					encodedPath = "/InstantCore/v5/networks/$networkId/lines"
					parameter("withDisruptions", true)
					parameter("channelType", "MOBILE")
					parameter("active", true)
					parameter("filterPastApplicationPattern", true)
				}
			}.body<LinesWithDisruptionResponse>()
		}
	}

	@Suppress("MemberVisibilityCanBePrivate")
	suspend fun maps(id: String): List<MapResponse> {
		return withContext(Dispatchers.IO){
			httpClient.get {
				url {
					encodedPath = "/InstantCore/v3/networks/$networkId/lines/$id/maps"
				}
			}.body<MapsResponse>().maps
		}
	}

	companion object

}
