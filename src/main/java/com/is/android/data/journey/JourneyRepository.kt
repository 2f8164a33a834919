/*
 * Fetches journeys through the remote data source and collapses its Result to a nullable response.
 * Callers get the data on success and null for any error, and the error's cause is dropped.
 */
package com.`is`.android.data.journey

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest

class JourneyRepository(
    private val remoteDataSource: JourneyRemoteDataSource,
) {

    suspend fun getJourneys(
        journeysParametersRequest: JourneysParametersRequest
    ): JourneysReponse? {
        val directionsResult = remoteDataSource.loadJourneys(journeysParametersRequest)

        return if (directionsResult is Result.Success) {
            directionsResult.data
        } else {
            null
        }
    }

}
