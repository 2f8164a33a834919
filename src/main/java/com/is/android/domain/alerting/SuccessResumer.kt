/*
 * Adapts a success lambda to a coroutine: invoking it resumes the continuation with the received
 * subscriber response as its value.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class SuccessResumer(
    private val continuation: Continuation<AlertingSubscriberResponse>
) : (AlertingSubscriberResponse) -> Unit  {

    override fun invoke(response: AlertingSubscriberResponse) {
        continuation.resume(response)
    }
}
