/*
 * Handles the get-subscriptions reply. A 2xx body replaces the manager's cached subscriptions and
 * re-tags lines from them, then the optional caller callback is told. Network errors and non-2xx
 * statuses go to its onFailure.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSubscriptionsCallback(
    private val callback: Callback<AlertingSubscriberResponse>?,
    private val manager: AlertingManager
) : Callback<AlertingSubscriberResponse> {
    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        callback?.onFailure(call, t)
    }

    override fun onResponse(
        call: Call<AlertingSubscriberResponse>,
        response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                // Clearing before adding replaces the list instead of merging, so subscriptions
                // the server no longer returns also leave the local list.
                manager.subscriptions.clear()
                manager.subscriptions.addAll(it.subscriptions)
                manager.tagLineSubscriptions(manager.subscriptions)
            }
            callback?.onResponse(call, response)
        } else {
            callback?.onFailure(call, Throwable(response.message()))
        }
    }
}
