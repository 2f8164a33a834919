/*
 * Decides whether the user's transit passes need saving by comparing the current pass ids with a
 * starting set. It then calls the saver and maps its result to a status.
 */
package com.calberio.route.domain.subscriptions

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.SaveUserPasses
import kotlinx.coroutines.flow.first

class SaveSubscriptions(
    private val save: SaveUserPasses?,
    private val getUser: GetUserUseCase,
) {
    enum class SaveStatus { Failed, Success, NoChanges }

    suspend operator fun invoke(initialState: Set<String>): SaveStatus {
        // Only the first user emission is read, and a missing user or itinerary counts as no
        // passes. Order and duplicates are ignored, so [b, a] against {a, b} gives NoChanges, even
        // when there is no saver.
        val currentPasses = getUser().first()?.transitPassesItinerary?.map { it.id }

        when {
            (currentPasses.orEmpty()).toSet() == initialState.toSet() -> {
                return SaveStatus.NoChanges
            }
            save == null -> return SaveStatus.Failed
            else -> Unit
        }
        return when (save()) {
            is Result.Success -> SaveStatus.Success
            is Result.Error -> SaveStatus.Failed
            null -> SaveStatus.Failed
        }
    }
}
