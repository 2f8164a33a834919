/*
 * Fetches disruption data from the remote service for the network held by AppNetworkManager. Every
 * call checks the HTTP response: on success it wraps the body, which is asserted non-null, so a
 * successful response with no body throws. On failure it converts the response through parseError.
 * The two line methods go further and unwrap the result to a nullable value, so any failure
 * becomes null. The board requests pass appNetworkManager.id, while the line requests pass
 * appNetworkManager.network.id.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.DisruptionsResponse
import com.calberio.webservice.core.data.disruptions.DisruptionsBoardAreasResponse
import com.calberio.webservice.core.data.disruptions.TimeSortedLinesDisruptionsResponse

/**
 * Line requests join the ids with "|", so ["A", "B"] is sent as "A|B" and a single id is sent
 * unchanged. getDisruptionsForLines and getLinesDisruption make the same request and handle it the
 * same way.
 */
class RemoteDisruptionDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager,
) {

    suspend fun getBoardAreasDisruptions(): Result<DisruptionsBoardAreasResponse> =
        service.requestBoardAreasDisruptions(appNetworkManager.id).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }

    suspend fun getBoardLinesDisruptions(): Result<DisruptionsResponse> =
        service.getNetworkDisruptions(appNetworkManager.id).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }

    /**
     * @param lineIds pass multiple line's id or just one
     */
    suspend fun getDisruptionsForLines(lineIds: List<String>): TimeSortedLinesDisruptionsResponse? =
        service.getSpecificDisruptions(
            appNetworkManager.network.id,
            lineIds.joinToString("|")
        ).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }.getOrNull()

    /**
     * Return lines' disruptions using [InstantCoreServiceV3.getSpecificDisruptions]
     */
    suspend fun getLinesDisruption(lineIds: List<String>): TimeSortedLinesDisruptionsResponse? =
        service.getSpecificDisruptions(
            appNetworkManager.network.id,
            lineIds.joinToString("|")
        ).let { response ->
            if (response.isSuccessful) Result.Success(response.body()!!) else response.parseError()
        }.getOrNull()
}
