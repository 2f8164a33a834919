/*
 * Runs as a WorkManager coroutine job that uploads a batch of at most 20 BI tags through the
 * injected sync use case, but only once the consent flags in shared preferences allow it. The
 * outcome of the sync decides whether WorkManager marks the work successful or schedules a retry.
 */
package com.calberio.bicollector.worker

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.calberio.bicollector.usecases.SyncTagBIUseCase

import com.calberio.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CoroutineBIWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val syncTagBI: SyncTagBIUseCase by inject()
    private val sharedPreferences: SharedPreferences by inject()

    override suspend fun doWork(): ListenableWorker.Result {
        // do not run anything if the biOptedOut is set to true
        val biOptedOut = sharedPreferences.getBoolean("com.calberio.tracking.tagManager.biOptedOut", true)
        val isBIExplicitAccepted = sharedPreferences.getBoolean("com.calberio.tracking.tagManager.didISBIExplicitlyAcceptOrDeny", false)
        // Both flags must allow sending. Opted-out defaults to true and explicit acceptance
        // defaults to false, so when neither key is stored the worker retries without syncing.
        if (biOptedOut || !isBIExplicitAccepted) return ListenableWorker.Result.retry()

        return when (val sendBiResult = syncTagBI(MAX_BATCH_SIZE)) {
            is com.calberio.core.utilities.result.Result.Success -> {
                // A Success that carries 0 counts as not accepted and leads to a retry.
                val isServerResponseAcceptTags = sendBiResult.data != 0
                Timber.d("BI tag sent to the server")
                if (isServerResponseAcceptTags) {
                    ListenableWorker.Result.success()
                } else {
                    ListenableWorker.Result.retry()
                }
            }
            is com.calberio.core.utilities.result.Result.Error -> {
                Timber.d("Couldn't send BI tags")
                ListenableWorker.Result.retry()
            }
        }
    }

    companion object {
        private const val MAX_BATCH_SIZE = 20
    }
}
