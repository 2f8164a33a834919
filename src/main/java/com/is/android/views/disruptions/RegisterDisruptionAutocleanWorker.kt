/*
 * Registers DisruptionAutocleanWorker as unique periodic work repeating every seven days, keyed by
 * taskName so that repeated registration leaves a single schedule.
 */
package com.`is`.android.views.disruptions

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import java.util.concurrent.TimeUnit

/**
 * Schedules the weekly clean-up of the seen-disruption records kept by the disruption screens.
 */
class RegisterDisruptionAutocleanWorker : SelfRegisteredWorkManagerTask {

    override val taskName: String = "disruption-autoclean-periodic"

    override fun register(workManager: WorkManager) {
        val request = PeriodicWorkRequestBuilder<DisruptionAutocleanWorker>(
            repeatInterval = 7,
            repeatIntervalTimeUnit = TimeUnit.DAYS
        ).build()
        // REPLACE cancels any request already enqueued under this name and enqueues the new one,
        // so each register call restarts the seven-day period.
        workManager.enqueueUniquePeriodicWork(
            taskName,
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }
}
