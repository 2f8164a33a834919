/*
 * Runs the delete entry of a favourite stop menu. Invoking it removes the stop and its stop area
 * by id through the use case's stop repository.
 */
package com.calberio.feature.schedules.domain

import androidx.lifecycle.lifecycleScope

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowBottomSheetListAction(
    private val fragment: NavigationFragment,
    private val useCase: GetFavoriteStopsUseCase,
    private val favorite: FavoriteStop
) : (() -> Unit) {
    override fun invoke() {
        // The coroutine runs off the main thread and is tied to the fragment's lifecycle, so it is
        // cancelled if that lifecycle is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            useCase.stopRepository.deleteWithStopArea(favorite.id)
        }
    }
}
