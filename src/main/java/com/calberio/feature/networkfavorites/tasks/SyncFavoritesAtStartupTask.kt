/*
 * Runs favorite synchronization for as long as a user is logged in, as a startup task at the
 * CREATED lifecycle state. Two collectors of the user flow run in the activity scope and share
 * local state. The first reacts to each logout: it counts it, clears the success flag and cancels
 * the observer job. The second waits for the logged-in user to settle, runs a full sync and then
 * launches the favorite sync observer. The observer reads the success flag through a lambda, so it
 * sees later resets.
 */
package com.calberio.feature.networkfavorites.tasks

import androidx.lifecycle.Lifecycle
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.instantbase.StartupTask
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class SyncFavoritesAtStartupTask(
    private val synchronizeFavoritesUseCase: SynchronizeFavoritesUseCase,
    private val user: GetUserUseCase,
    private val registerFavoriteSyncObserverStartupTask: RegisterFavoriteSyncObserverStartupTask,
    private val dispatchers: CoroutinesDispatcherProvider,
) : StartupTask {

    override fun getRunAt() = Lifecycle.State.CREATED

    override suspend fun run(activityScopedCoroutineScope: CoroutineScope) {
        Timber.i("Syncing favorite startup task")
        var jobHasFinishedOneSuccessfulRun = false
        var job: Job? = null
        // The logout counter lets the sync collector see whether a logout happened while its sync
        // or launch was in progress.
        val logoutCount = AtomicInteger(0)

        // If the user logout, stop the synchronization
        user()
            .filter { it == null }
            .onEach {
                Timber.i("User is logged out")
                logoutCount.incrementAndGet()
                // This reset is visible to a running observer, because its isInitialSyncDone
                // lambda reads this variable.
                jobHasFinishedOneSuccessfulRun = false
                job?.cancel()
            }
            .flowOn(dispatchers.computation)
            .launchIn(activityScopedCoroutineScope)

        // If the user is logged, start the synchronization
        user()
            .filterNotNull()
            .debounce(5000)
            .onEach {
                Timber.i("User changed")
                Timber.i("User is logged in, performing sync")
                jobHasFinishedOneSuccessfulRun = false
                // Snapshot of the counter, compared after the sync. For example, 0 before and 1
                // after means a logout came mid-sync, so no observer is started.
                val logoutsBeforeSync = logoutCount.get()
                synchronizeFavoritesUseCase.sync()
                if (logoutCount.get() != logoutsBeforeSync) return@onEach
                jobHasFinishedOneSuccessfulRun = true

                // Cancels the observer from an earlier login, so at most one observer job is kept
                // in job.
                job?.cancel()

                Timber.i("Starting the synchronization job")
                job = activityScopedCoroutineScope.launch {
                    registerFavoriteSyncObserverStartupTask.run(
                        activityScopedCoroutineScope,
                        isInitialSyncDone = {
                            jobHasFinishedOneSuccessfulRun
                        }
                    )
                }
                // Checks again, because a logout may arrive between the first check and the
                // launch, while the logout collector could still see the old or null job.
                if (logoutCount.get() != logoutsBeforeSync) {
                    jobHasFinishedOneSuccessfulRun = false
                    job?.cancel()
                }
            }
            .flowOn(dispatchers.computation)
            .launchIn(activityScopedCoroutineScope)
    }
}
