/*
 * Default journeys lookup that always returns an error result. Because the class and invoke are
 * open, a subclass can override invoke.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyRidesharing

open class GetRideSharingUserJourneysUseCase {

    open suspend operator fun invoke(userId: Long, id: String): Result<List<UserJourneyRidesharing>> {
        return Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
    }
}
