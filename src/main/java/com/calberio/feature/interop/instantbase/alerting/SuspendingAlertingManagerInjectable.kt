/*
 * Declares per-line alerting subscription calls. Each network-style operation suspends and returns
 * Result, so callers handle failures as values rather than exceptions.
 */
package com.calberio.feature.interop.instantbase.alerting

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse

interface SuspendingAlertingManagerInjectable {
    suspend fun getSubscriptions(): Result<AlertingSubscriberResponse>

    /**
     * The request body is optional here, defaulting to null, but it is required by the update
     * call.
     */
    suspend fun addSubscriptionsForLine(
        lineId: String,
        requestBody: AlertingRequestBodySubscription? = null
    ): Result<Unit>

    suspend fun updateSubscriptionsForLine(
        lineId: String,
        requestBody: AlertingRequestBodySubscription
    ): Result<Unit>

    suspend fun removeSubscriptionsForLineId(lineId: String): Result<Unit>

    /**
     * Not suspending and returns a plain Boolean, so it can be called outside a coroutine.
     */
    fun isLineSubscribedForAlerting(lineId: String): Boolean
}
