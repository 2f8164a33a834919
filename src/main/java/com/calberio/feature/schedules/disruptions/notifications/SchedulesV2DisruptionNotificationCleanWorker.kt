/*
 * A background job that asks the disruptions repository to clean up unseen disruptions and reports
 * the outcome to WorkManager as success or failure.
 */
package com.calberio.feature.schedules.disruptions.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SchedulesV2DisruptionNotificationCleanWorker(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {
    /**
     * Resolved through Koin rather than passed in, because the constructor takes only the context
     * and worker parameters.
     */
    private val disruptionsRepository: DisruptionsRepository by inject()

    override suspend fun doWork(): Result {
        // A failed cleanup reports failure, not retry, so nothing reruns it before the next
        // periodic run.
        return disruptionsRepository.cleanupUnseenDisruptions()
            .fold(onSuccess = { Result.success() }, onFailure = { Result.failure() })
    }
}
