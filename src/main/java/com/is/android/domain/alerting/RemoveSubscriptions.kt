/*
 * Sends one deleteLine update for the given line id. On a 2xx reply it replaces the local
 * subscriptions with the push-only set returned by the server.
 */
package com.`is`.android.domain.alerting

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

suspend fun AlertingManager.removeSubscriptionsForLineId(
    lineId: String,
    successCallback: (() -> Unit)? = null,
    failureCallback: ((Exception) -> Unit)? = null,
) {
    val subscribers = listOf(SubscriptionBody.deleteLine(lineId))
    sytralAlertingRepository.updateSubscriptions(subscribers).fold({
        if (it.isSuccessful) {
            it.body()?.let { body ->
                subscriptions.clear()
                subscriptions.addAll(body.subscribers.pushOnly().subscriptions)
                // The success callback runs before lines are re-tagged. A 2xx reply with no body
                // invokes neither callback.
                successCallback?.invoke()
                tagLineSubscriptions(subscriptions)
            }
        } else {
            // Non-2xx replies are rebuilt as an error Response with an empty body over the
            // original raw response.
            updateSubscriberIfNeeded(Response.error("".toResponseBody(), it.raw()), failureCallback)
        }
    }, {
        failureCallback?.invoke(Exception(it))
    })
}
