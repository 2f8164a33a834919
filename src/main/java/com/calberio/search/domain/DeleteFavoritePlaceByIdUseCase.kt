/*
 * Removes a favorite place by id on the main dispatcher and turns the resulting status into a
 * Result. SUCCESS becomes Success(Unit), ERROR becomes an IOException carrying the status message,
 * and any other status becomes an IllegalStateException.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue
import java.io.IOException
import kotlinx.coroutines.withContext

class DeleteFavoritePlaceByIdUseCase(
    private val repository: FavoritesManagerImpl,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) {

    suspend operator fun invoke(itemId: String) = withContext(dispatcherProvider.main) {
        // The predicate skips null and LOADING emissions, so the status that gets mapped is a
        // settled one.
        repository.removeFavoritePlace(itemId).getNextValue { it != null && it.status != Status.LOADING }!!.run {
            when (status) {
                Status.SUCCESS -> Result.Success(Unit)
                Status.ERROR -> Result.Error(IOException(message))
                else -> Result.Error(IllegalStateException())
            }
        }
    }
}
