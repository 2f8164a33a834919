package com.`is`.android.views.home.bottomsheet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.LiveService
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

/**
 * Fetch data for the [service] item
 *
 * @param service - [UserJourneyTod] for which we need to load data
 */
internal suspend fun HomeBottomSheetViewModel.fetchLiveUserJourney(context: Context, service: UserJourneyTod): Result<LiveData<LiveService>> {
    // The request is tied to viewModelScope, so it stops when the view model is cleared.
    return todLiveUserJourney.invoke(context, viewModelScope, service.id)
}

/**
 * Forwards each emission of the given source into this item's live service; adding the same source
 * twice to a mediator is rejected.
 */
internal suspend fun UserJourneyTod.observeLiveUserJourney(data: LiveData<LiveService>) {
    this.liveService.addSource(data) { liveService ->
        this.liveService.postValue(liveService)
    }
}
