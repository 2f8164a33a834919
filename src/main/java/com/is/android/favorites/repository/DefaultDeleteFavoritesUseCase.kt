/*
 * Wipes every favourites table by calling Room's clearAllTables on the IO dispatcher.
 */
package com.`is`.android.favorites.repository

import com.calberio.feature.interop.favorites.DeleteFavoritesUseCase
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultDeleteFavoritesUseCase(private val db: FavoritesDatabase) : DeleteFavoritesUseCase {
    /**
     * The call is moved to Dispatchers.IO because Room does not allow clearAllTables on the main
     * thread.
     */
    override suspend fun invoke() = withContext(Dispatchers.IO) {
        db.clearAllTables()
    }
}
