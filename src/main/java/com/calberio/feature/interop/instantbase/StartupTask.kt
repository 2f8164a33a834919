/*
 * Declares work to run at a chosen lifecycle state, with a coroutine scope passed in by the
 * caller.
 */
package com.calberio.feature.interop.instantbase

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

interface StartupTask {
    fun getRunAt(): Lifecycle.State
    suspend fun run(activityScopedCoroutineScope: CoroutineScope)
}
