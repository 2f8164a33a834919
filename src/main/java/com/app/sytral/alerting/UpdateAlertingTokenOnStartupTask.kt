/*
 * Declares a startup task tied to the CREATED lifecycle state, whose run returns at once whether
 * or not a user repository was supplied.
 */
package com.app.sytral.alerting

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import com.calberio.feature.interop.instantbase.StartupTask
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.feature.networkfavorites.repositories.RemoteFavoriteRepository
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.domain.alerting.SytralAlertingRepository
import kotlinx.coroutines.CoroutineScope

class UpdateAlertingTokenOnStartupTask(
    private val user: UserRepository?,
    private val sytralAlertManager: AlertingManagerInterop,
    private val repository: SytralAlertingRepository,
    private val prefs: SharedPreferences,
    private val remoteFavoriteRepository: RemoteFavoriteRepository,
) : StartupTask {

    /**
     * The same CREATED state is returned on every call, and run does not check it.
     */
    override fun getRunAt(): Lifecycle.State = Lifecycle.State.CREATED

    // Currently performs no work.
    override suspend fun run(activityScopedCoroutineScope: CoroutineScope) {
        if (user == null) return
    }
}
