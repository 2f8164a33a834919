/*
 * Reports the outcome of a subscriber registration only through a failure callback: every outcome,
 * success included, ends in an exception passed to it.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateSubscriberIfNeededCallback(
        private val failureCallback: ((Exception) -> Unit)?
) : Callback<AlertingSubscriberResponse> {

    override fun onResponse(
            call: Call<AlertingSubscriberResponse>,
            response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            // A successful registration still reports SubscriberNotFoundException, so the caller
            // learns the subscriber had been missing.
            failureCallback?.invoke(SubscriberNotFoundException("404 Subscriber not found"))
        } else {
            // HTTP errors pass on only the status message.
            failureCallback?.invoke(Exception(response.message()))
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        failureCallback?.invoke(Exception(t.message))
    }
}
