/*
 * Fetches disruptions for a single network over HTTP with Ktor, running each request on
 * Dispatchers.IO and deserializing the body into a response type. Both calls build their path from
 * the network id and pass their arguments as query parameters.
 */
package com.calberio.ktulu.schedules.disruptions

import com.calberio.ktulu.schedules.response.DisruptionsResponse
import com.calberio.ktulu.schedules.response.SingleDisruptionResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * networkId is fixed per instance, so every request goes to the same network.
 */
internal class DisruptionRemoteDataSource(
    private val httpClient: HttpClient,
    private val networkId: Int
) {

    /**
     * @param id the disruption id
     * @param filterPastApplicationPattern sent as the `filterPastApplicationPattern` query parameter
     * @param idIsExternal when set to true, means the [id] is an external id
     */
    suspend fun disruption(
        id: String,
        filterPastApplicationPattern: Boolean?,
        idIsExternal: Boolean
    ): SingleDisruptionResponse = withContext(Dispatchers.IO) {
        // The id is placed in the path as given, and the external flag tells the server how to
        // read it.
        httpClient.get("/InstantCore/v4/networks/$networkId/disruptions/$id") {
            // Ktor's parameter skips null values, so a null flag leaves this parameter out of the
            // query.
            parameter("filterPastApplicationPattern", filterPastApplicationPattern)
            parameter("external", idIsExternal)
        }.body()
    }

    /**
     * With the defaults, only active mobile disruptions are requested, with past application
     * patterns filtered out.
     */
    suspend fun disruptionsFor(
        type: String? = null,
        cause: String? = null,
        effect: String? = null,
        status: String? = null,
        entityIds: List<String> = emptyList(),
        active: Boolean = true,
        maxPriority: Int? = null,
        channelType: String? = "MOBILE",
        filterPastApplicationPattern: Boolean? = true
    ): DisruptionsResponse =
        withContext(Dispatchers.IO) {
            httpClient.get("/InstantCore/v4/networks/$networkId/disruptions") {
                parameter("type", type)
                parameter("cause", cause)
                parameter("effect", effect)
                parameter("status", status)
                // An empty list still sends entityIds, with an empty value, because joinToString
                // returns a non-null string.
                parameter("entityIds", entityIds.joinToString(","))
                parameter("active", active)
                parameter("maxPriority", maxPriority)
                parameter("channelType", channelType)
                parameter("filterPastApplicationPattern", filterPastApplicationPattern)
            }.body()
        }

    private companion object
}
