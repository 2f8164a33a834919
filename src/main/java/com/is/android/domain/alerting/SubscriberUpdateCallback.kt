/*
 * Retrofit callback for a subscriber update that passes success and errors on to an optional
 * caller callback. On a 404 it instead clears the locally stored subscriber id and registers the
 * device token again through AlertingManager, handing that registration the same caller callback.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriberUpdateCallback(
        private val callback: Callback<AlertingSubscriberResponse>?,
        private val alertingManager: AlertingManager,
        private val deviceToken: String
): Callback<AlertingSubscriberResponse> {

    override fun onResponse(
            call: Call<AlertingSubscriberResponse>,
            response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            callback?.onResponse(call, response)
        } else {
            // Only 404 triggers re-registration; any other error status reaches the caller as a
            // failure.
            if (response.code() == 404) {
                alertingManager.deleteLocalSubscriberId()
                alertingManager.addSubscriber(
                        deviceToken = deviceToken,
                        callback = callback
                )
            } else {
                // The Throwable carries just the HTTP status message; the error body is not read.
                callback?.onFailure(call, Throwable(message = response.message()))
            }
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        // Transport failures are logged as warnings before being forwarded unchanged.
        Timber.w(t)
        callback?.onFailure(call, t)
    }
}
