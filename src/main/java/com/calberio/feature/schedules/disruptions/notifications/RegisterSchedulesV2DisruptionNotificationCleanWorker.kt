/*
 * Schedules the disruption cleanup worker to run once every seven days, as unique periodic work
 * keyed by taskName.
 */
package com.calberio.feature.schedules.disruptions.notifications

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import java.util.concurrent.TimeUnit

class RegisterSchedulesV2DisruptionNotificationCleanWorker: SelfRegisteredWorkManagerTask {
    override val taskName: String = "disruption-v2-autoclean-periodic"

    override fun register(workManager: WorkManager) {
        val request = PeriodicWorkRequestBuilder<SchedulesV2DisruptionNotificationCleanWorker>(
            repeatInterval = 7,
            repeatIntervalTimeUnit = TimeUnit.DAYS
        ).build()
        // REPLACE cancels any work already enqueued under taskName before enqueuing this request,
        // so each call to register restarts the seven-day schedule rather than adding a second
        // copy.
        workManager.enqueueUniquePeriodicWork(
            taskName,
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }
}
