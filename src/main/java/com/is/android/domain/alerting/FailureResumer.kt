/*
 * Adapts a failure lambda to a coroutine: invoking it resumes the continuation with the given
 * exception, or with a generic one when the exception is null.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class FailureResumer(
    private val continuation: Continuation<AlertingSubscriberResponse>
) : (Exception?) -> Unit  {
    override fun invoke(exception: Exception?) {
        continuation.resumeWithException(exception ?: Exception("Could not get subscriptions"))
    }
}
