package com.calberio.feature.interop.route.flextime

import com.calberio.core.utilities.result.Result
import com.calberio.model.route.flextime.Flextime

/**
 * The flextime suggestion for a journey between two points.
 */
interface FlextimeRepository {
    suspend fun getJourneyFlextime(
        isNow: Boolean,
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double
    ): Result<Flextime>
}
