/*
 * Schedules CoroutineBIWorker with WorkManager as a self-registered task. It first cancels every
 * non-periodic instance of that worker. Then, only if the BI delegate allows tracking, it enqueues
 * a unique periodic request every 15 minutes that needs a connected network. With a null delegate
 * or tracking off, nothing new is enqueued, and any periodic run already scheduled is left in
 * place.
 */
package com.calberio.bicollector

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.calberio.bicollector.worker.CoroutineBIWorker
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import java.util.concurrent.TimeUnit

class RegisterBIDelegateWorker(
    private val biDelegate: BIDelegate?
) : SelfRegisteredWorkManagerTask {
    override val taskName = "bi-worker-request"
    override fun register(workManager: WorkManager) {

        val constraints: Constraints = Constraints.Builder().run {
            setRequiredNetworkType(NetworkType.CONNECTED)
            build()
        }

        // WorkManager tags every request with its worker's class name, so this query matches all
        // CoroutineBIWorker work, one-off or periodic.
        val query = WorkQuery.Builder.fromTags(listOf(CoroutineBIWorker::class.qualifiedName)).build()

        // Cancel every instance of the worker that is not the periodic one
        workManager.getWorkInfos(query).get().forEach {
            // The get() above blocks until the query returns, so these cancellations are issued
            // before the periodic request is enqueued.
            if (!it.tags.contains("periodic")) {
                workManager.cancelWorkById(it.id)
            }
        }
        // A null delegate counts as tracking not allowed.
        val isTrackingAllowed = biDelegate?.isTrackingAllowed() ?: false
        if (isTrackingAllowed) {
            // This removes finished, failed and cancelled work records, including those just
            // cancelled above.
            workManager.pruneWork()
            // 15 minutes is WorkManager's minimum periodic interval.
            val workRequest = PeriodicWorkRequest.Builder(
                CoroutineBIWorker::class.java,
                15L,
                TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .addTag("periodic")
                .build()

            // KEEP leaves existing unique work under this name untouched, so re-registering does
            // not reset its schedule.
            workManager.enqueueUniquePeriodicWork(taskName, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }
    }
}
