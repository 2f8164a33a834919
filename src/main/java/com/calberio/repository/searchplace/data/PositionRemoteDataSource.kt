/*
 * Reverse geocodes a map position through the place service and maps the response body to a
 * GeocoderResult wrapped in a Result.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.search.data.GeocoderResult
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.model.toModel
import com.calberio.sdk.result.parseError
import kotlin.coroutines.cancellation.CancellationException

class PositionRemoteDataSource(
        private val service: PlaceService,
        private val appNetworkManager: AppNetworkManager,
    ) {

    suspend fun reverseGeocode(
        position: LatLng,
    ): Result<GeocoderResult> =
        try {
            val geocodeResponse = service.reverseGeocode(
                appNetworkManager.id,
                longitude = position.longitude,
                latitude = position.latitude,
            )
            // An unsuccessful HTTP response is handed to parseError; a successful response with no
            // body throws at the assertion and ends up in the Throwable catch.
            val responseBody = when (geocodeResponse.isSuccessful) {
                true -> Result.Success(geocodeResponse.body()!!)
                false -> geocodeResponse.parseError()
            }
            if (responseBody is Result.Error) {
                responseBody
            } else {
                val data = (responseBody as Result.Success).data
                // The body is converted with toModel, and fromNonNull builds the final Result from
                // the converted value.
                Result.fromNonNull(data.toModel())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.error(e)
        }

}
