/*
 * When invoked, starts a reorder of one favourite in the fragment's lifecycle scope, so the
 * coroutine is cancelled when that lifecycle is destroyed.
 */
package com.`is`.android.domain.home

import androidx.lifecycle.lifecycleScope
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

/**
 * Moves the given favourite one place down when the action runs.
 */
class MoreActionLaunchLambda(
    private val fragment: NavigationFragment,
    private val useCase: DefaultGetFavoriteDestinationUseCase,
    private val place: IFavoritePlace<Any>
) : () -> Unit {
    /**
     * Returns at once. The repository call runs inside the launched coroutine, so any failure
     * surfaces there and not to the caller.
     */
    override fun invoke() {
        fragment.lifecycleScope.launch {
            useCase.favoriteRepository.updateFavoritePlaceOrderAsync(
                place.favoriteId,
                1
            )
        }
    }
}
