/*
 * Builds a callback that, when called, launches a coroutine in the fragment's lifecycle scope to
 * delete the given place from search history.
 */
package com.`is`.android.domain.home

import androidx.lifecycle.lifecycleScope
import com.calberio.model.core.data.place.Poi
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

internal fun DefaultGetFavoriteDestinationUseCase.recentItemAction(
    fragment: NavigationFragment,
    poi: Poi
): () -> Unit {
    // Nothing runs until the returned lambda is called, and each call launches its own deletion.
    return {
        // The coroutine is cancelled if the fragment's lifecycle is destroyed before the deletion
        // finishes.
        fragment.lifecycleScope.launch {
            deleteRecentItem(poi)
        }
    }
}
