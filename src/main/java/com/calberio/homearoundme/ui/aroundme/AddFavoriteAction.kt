/*
 * Wraps a suspending add-favorite callback so that it always runs on the main dispatcher.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFavoriteAction(private val onAddFavorite: suspend () -> Result<FavoriteResult>) {
    /**
     * withContext suspends the caller until onAddFavorite finishes on Dispatchers.Main, then
     * returns its Result unchanged.
     */
    suspend operator fun invoke() : Result<FavoriteResult> = withContext(Dispatchers.Main) {
        onAddFavorite()
    }
}
