/*
 * Exposes deleting the alerting subscriber, wrapped in Result, and reading its id, which may be
 * null.
 */
package com.calberio.feature.interop.instantbase.alerting

import com.calberio.core.utilities.result.Result

interface AlertingCompatInterop {
    suspend fun deleteSubscriber(): Result<Unit>
    fun getSubscriberId(): String?
}
