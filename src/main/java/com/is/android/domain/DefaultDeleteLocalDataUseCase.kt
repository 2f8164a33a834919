/*
 * Clears locally stored user data by running up to four deletion use cases in sequence: favorites,
 * search history, plans, then profiles. Each dependency is optional and skipped when null; because
 * the calls suspend one after another, an exception stops the remaining deletions.
 */
package com.`is`.android.domain

import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.feature.interop.favorites.DeleteFavoritesUseCase
import com.calberio.feature.interop.instantbase.DeleteLocalDataUseCase
import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.feature.interop.transport.DeleteAllPlansUseCase

class DefaultDeleteLocalDataUseCase(
    private val deleteFavoritesUseCase: DeleteFavoritesUseCase?,
    private val deleteAllProfiles: DeleteAllProfiles?,
    private val deleteSearchHistoryUseCase: DeleteAllSearchHistoryUseCase?,
    private val deleteAllPlansUseCase: DeleteAllPlansUseCase?
) : DeleteLocalDataUseCase {
    override suspend fun invoke() {
        deleteFavoritesUseCase?.invoke()
        deleteSearchHistoryUseCase?.invoke()
        deleteAllPlansUseCase?.invoke()
        deleteAllProfiles?.invoke()
    }
}
