/*
 * Enqueues one CheckDataWorker run as unique work named by taskName, so WorkManager can tell
 * separate registrations of this task apart.
 */
package com.`is`.android.views.main

import com.`is`.android.views.CheckDataWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask

/**
 * Register CheckDataWorker in WorkManager.
 */
internal class CheckDataWorkRegisterer : SelfRegisteredWorkManagerTask {
    override val taskName: String = "check_data"
    override fun register(workManager: WorkManager) {
        // REPLACE cancels any unfinished work under the same name before enqueuing, so repeated
        // register calls leave only the newest request queued.
        workManager.enqueueUniqueWork(
            taskName,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(CheckDataWorker::class.java)
        )
    }
}
