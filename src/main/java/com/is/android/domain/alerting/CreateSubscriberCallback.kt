/*
 * Bridges the add-subscriber request into a suspended coroutine. The continuation resumes with the
 * new subscriber id on success. It resumes with an exception on a network error, a non-2xx status
 * or a missing id, so each path ends the suspension.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CreateSubscriberCallback(private val continuation: Continuation<String>) :
    Callback<AlertingSubscriberResponse> {
    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(
        call: Call<AlertingSubscriberResponse>,
        response: Response<AlertingSubscriberResponse>
    ) {
        if (response.isSuccessful) {
            // A null body or null id throws NullPointerException from !!, which is caught and
            // turned into resumeWithException.
            runCatching {
                continuation.resume(
                    response.body()!!.id!!
                )
            }.onFailure {
                continuation.resumeWithException(it)
            }
        } else {
            continuation.resumeWithException(
                Exception(response.message())
            )
        }
    }
}
