/*
 * Wraps an optional caller callback around the add-subscriber request. On a 2xx reply it stores
 * the returned subscriber id in the manager and persists it, then passes the response on.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddSubscriberCallback(
    private val callback: Callback<AlertingSubscriberResponse>?,
    private val manager: AlertingManager
) : Callback<AlertingSubscriberResponse> {
    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        Timber.w(t)
        callback?.onFailure(call, t)
    }

    override fun onResponse(
        call: Call<AlertingSubscriberResponse>,
        response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply with no body skips the id update, but the caller still gets onResponse.
            response.body()?.let {
                manager.subscriberId = it.id
                manager.saveSubscriberIdInPrefs()
            }
            callback?.onResponse(call, response)
        } else {
            // A non-2xx status reaches the caller as onFailure, carrying only the HTTP status
            // message.
            callback?.onFailure(call, Throwable(response.message()))
        }
    }
}
