/*
 * Adapts a Retrofit callback to two optional lambdas. A 2xx response passes its body to the
 * success lambda. Network errors and other statuses reach the failure lambda as a new Exception
 * holding only the message.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionResultCallback(
    private val successCallback: ((AlertingSubscriberResponse) -> Unit)?,
    private val failureCallback: ((Exception) -> Unit)?
) : Callback<AlertingSubscriberResponse> {
    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        failureCallback?.invoke(Exception(t.message))
    }

    override fun onResponse(
        call: Call<AlertingSubscriberResponse>,
        response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            // A 2xx reply must carry a body; a null body throws here from !!.
            successCallback?.invoke(response.body()!!)
        } else {
            failureCallback?.invoke(Exception(response.message()))
        }
    }
}
