/*
 * A WorkManager coroutine job that asks the disruption repository, injected through Koin on first
 * use, to drop its records dated before the current clock, and reports the outcome.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Deletes the seen-disruption records that are older than now.
 */
class DisruptionAutocleanWorker(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val disruptionRepository: DisruptionRepository by inject()

    override suspend fun doWork(): Result {
        // runCatching turns any thrown exception into Result.failure() rather than Result.retry(),
        // so a failing clean-up is reported as failed and not retried.
        return runCatching { disruptionRepository.clearDisruptionsBefore(System.currentTimeMillis()) }
            .fold(onSuccess = { Result.success() }, onFailure = { Result.failure() })
    }
}
