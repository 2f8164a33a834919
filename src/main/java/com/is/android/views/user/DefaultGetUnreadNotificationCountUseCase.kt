package com.`is`.android.views.user

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utilise le repository pour récupérer le nombre de notifications non lues.
 */
class DefaultGetUnreadNotificationCountUseCase(private val repository: UserRepository) :
    GetUnreadNotificationCountUseCase {
    override suspend fun invoke(withCache: Boolean): Result<Int> {
        // Runs on the IO dispatcher so the store read never blocks the caller's thread.
        return withContext(Dispatchers.IO) {
            // With cache, a stored count may be returned; otherwise fresh forces a new fetch.
            if (withCache) {
                repository.notificationCount.get(Unit)
            } else {
                repository.notificationCount.fresh(Unit)
            }
        }.also {
            // The store keeps what it fetched: an error is dropped, so the next cached read asks again.
            if (it is Result.Error) repository.notificationCount.clear(Unit)
        }
    }
}
