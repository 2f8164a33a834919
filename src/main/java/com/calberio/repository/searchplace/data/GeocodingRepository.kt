/*
 * Reverse geocoding behind an interface. The default implementation passes the position straight
 * to the remote data source and returns its Result unchanged, with no caching or mapping.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.search.data.GeocoderResult

interface GeocodingRepository {
    suspend fun reverseGeocode(position: LatLng): Result<GeocoderResult>
}

class DefaultGeocodingRepository(
    private val positionRemoteDataSource: PositionRemoteDataSource,
) : GeocodingRepository {
    override suspend fun reverseGeocode(position: LatLng): Result<GeocoderResult> =
        positionRemoteDataSource.reverseGeocode(position)
}
