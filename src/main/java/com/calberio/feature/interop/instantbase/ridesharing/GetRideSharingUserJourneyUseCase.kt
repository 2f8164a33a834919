/*
 * A use case whose base form always fails, returning Result.Error wrapping an
 * IllegalStateException.
 */
package com.calberio.feature.interop.instantbase.ridesharing

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.responses.JourneysReponse

open class GetRideSharingUserJourneyUseCase {
    open suspend operator fun invoke(
        ridesharingAdId: String?,
        placeFromId: String,
        placeToId: String
    ): Result<JourneysReponse> {
        // None of the three arguments is read here. Only a subclass that overrides invoke can
        // return journeys.
        return Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
    }
}
