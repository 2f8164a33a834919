/*
 * Moves a favorite stop one place down in the stored order. Each call starts a coroutine on the
 * fragment's lifecycle scope, so the work ends with that lifecycle. The repository call runs on
 * the default dispatcher, and a failure is logged and shown as a short error toast.
 */
package com.calberio.feature.schedules.domain

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.calberio.core.R
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.log.Timber
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FavoriteStopReorderDownAction(
    private val useCase: GetFavoriteStopsUseCase,
    private val favorite: FavoriteStop,
    private val fragment: NavigationFragment
) :
    Function0<Unit> {

    override fun invoke() {
        launchReorder()
    }

    private fun launchReorder() {
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            // runCatching turns a thrown error into a failure result, so the launched coroutine
            // ends normally instead of crashing.
            runCatching {
                useCase.stopRepository.reorder(favorite.id, useCase.DIRECTION_DOWN)
            }.onFailure {
                Timber.d(it)
                withContext(Dispatchers.Main.immediate) {
                    // The context is null once the fragment is detached, and then no toast is
                    // shown.
                    fragment.context?.let { c ->
                        val message = c.getString(R.string.error)
                        Toast.makeText(c, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
