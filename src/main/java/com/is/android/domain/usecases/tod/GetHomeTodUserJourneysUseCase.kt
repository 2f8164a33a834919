/*
 * Loads the user's journeys and maps each one to a UserJourneyTod for the home screen. On success
 * it hands them to SendUserJourneyPositionUseCase before returning them.
 */
package com.`is`.android.domain.usecases.tod

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.domain.ridesharing.toUserJourneyTod
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

class GetHomeTodUserJourneysUseCase(private val repository: UserJourneyRepository, private val sendUserPosition: SendUserJourneyPositionUseCase) {
    suspend operator fun invoke(): Result<List<UserJourneyTod>> {
        // On Error, the result is returned unchanged and no positions are sent.
        return when (val todResult = repository.getUserJourneys()) {
            is Result.Success -> {
                val tod = todResult.data.map { it.toUserJourneyTod() }
                // This does not suspend: any position loop is launched in the background, so the
                // list is returned without waiting for it.
                sendUserPosition(tod)
                Result.Success(tod)
            }
            is Result.Error -> todResult
        }
    }
}
