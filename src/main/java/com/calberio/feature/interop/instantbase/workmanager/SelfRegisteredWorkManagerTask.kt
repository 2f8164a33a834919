/*
 * A task with a name that registers itself with the WorkManager it is given.
 */
package com.calberio.feature.interop.instantbase.workmanager

import androidx.work.WorkManager

interface SelfRegisteredWorkManagerTask {
    val taskName: String
    fun register(workManager: WorkManager)
}
