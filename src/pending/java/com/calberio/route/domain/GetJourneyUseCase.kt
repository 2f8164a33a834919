package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.data.journey.model.JourneyItemsContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetJourneyUseCase(
    private val repository: JourneyRepository
) {
    operator fun invoke(mode: String): Flow<Result<JourneyItemsContainer>?> {
        return repository.getJourney(mode)
            .map { result ->
                when (result) {
                    is Result.Success -> {
                        // A failure while converting one emission becomes an Error item, so the
                        // flow keeps running instead of terminating on the exception.
                        try {
                            Result.Success(result.data.toJourneyGroupContainer())
                        } catch (e: Exception) {
                            Result.Error(e)
                        }
                    }
                    is Result.Error -> result
                    // Null emissions pass through unchanged, so collectors must handle a null
                    // item.
                    null -> null
                }
            }
    }
}
