/*
 * Fetches a user journey and hands back one live data object per journey id, kept in a cache so
 * later calls for the same id get the same object. The repository is queried on every call, but
 * its data is only used when the cache entry is first created. Any non-success result becomes an
 * error.
 */
package com.`is`.android.domain.usecases

import android.content.Context
import androidx.lifecycle.LiveData
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.views.home.bottomsheet.adapter.LiveService
import com.`is`.android.domain.ridesharing.UserJourneyResponse
import kotlinx.coroutines.CoroutineScope

class GetTodLiveUserJourneysUseCase(private val repository: UserJourneyRepository) {

    /**
     * Cache keyed by user journey id; the shown code adds entries but never removes them.
     */
    private var userLiveData = mutableMapOf<String, UserLiveData>()

    suspend operator fun invoke(
        context: Context,
        coroutineScope: CoroutineScope,
        userJourneyId: String
    ): Result<LiveData<LiveService>> {
        // This fetch runs even when a cached entry exists, so a failed fetch returns an error for
        // an id that is already cached.
        return when (val result = repository.getUserJourney(userJourneyId)) {
            is Result.Success -> {
                var liveDate = userLiveData[userJourneyId]
                if (liveDate == null) {
                    Timber.d("CREATE LIVE DATA FOR $userJourneyId")
                    // The first call's context, scope and journey data are kept by the cached
                    // object, so later callers with a different scope still get it.
                    liveDate = UserLiveData(context, coroutineScope, userJourneyId, result.data as UserJourneyResponse, repository)
                    userLiveData[userJourneyId] = liveDate
                }
                Result.Success(liveDate)
            }
            else -> {
                // The repository's own error is dropped and replaced here.
                Result.Error(NullPointerException())
            }
        }

    }

}
