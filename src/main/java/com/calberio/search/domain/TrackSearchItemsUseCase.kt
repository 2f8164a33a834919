/*
 * Records that the user selected a search result, tagging the event with the id of the cached
 * result list held by the repository. The work runs on the IO dispatcher. When there is no cached
 * list id, nothing is tracked and an Error is returned.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrackSearchItemsUseCase(
    private val placeRepository: PlaceRepository,
    private val sdkTagManager: SDKTagManager,
) {
    suspend operator fun invoke(
        itemId: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // The list id ties the selected itemId to the result list it came from.
        placeRepository.getCachedResultId()?.let { itemListId ->
            sdkTagManager.track(BIEvents.VIEW_PLACE.value) {
                setTags(listOf(
                    BaseTag(Events.ITEM_LIST_ID.value, itemListId),
                    BaseTag(Events.ITEM_SELECTED.value, itemId)
                ))
                bi { }
            }
            Result.Success(data = Unit)
        } ?: Result.Error(Exception("Nothing to track here"))
    }
}
