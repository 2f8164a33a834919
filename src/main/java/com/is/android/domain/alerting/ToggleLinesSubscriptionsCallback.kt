/*
 * Retrofit callback for a toggle-lines request that calls the success callback on an HTTP success
 * and otherwise hands the failure to AlertingManager or straight to the failure callback.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToggleLinesSubscriptionsCallback(
        private val successCallback: (() -> Unit)?,
        private val alertingManager: AlertingManager,
        private val failureCallback: ((Exception) -> Unit)?
) : Callback<AlertingSubscriberResponse> {

    override fun onResponse(
            call: Call<AlertingSubscriberResponse>,
            response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            successCallback?.invoke()
        } else {
            // An HTTP error is not reported here: updateSubscriberIfNeeded receives the response
            // and the failure callback and decides what the caller sees.
            alertingManager.updateSubscriberIfNeeded(response, failureCallback)
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        // The failure is logged, then wrapped in a plain Exception holding only its message,
        // without the throwable as cause.
        Timber.w(t)
        failureCallback?.invoke(Exception(t.message))
    }
}
