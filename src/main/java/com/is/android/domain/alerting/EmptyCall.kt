/*
 * A Call that never touches the network. enqueue reports a successful response with a null body at
 * once, on the calling thread, and execute returns the same result.
 */
package com.`is`.android.domain.alerting

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyCall : Call<Any> {
    override fun request(): Request {
        return Request.Builder().build()
    }

    override fun execute(): Response<Any> = Response.success(null)

    override fun enqueue(callback: Callback<Any>) {
        callback.run {
            onResponse(this@EmptyCall, Response.success(null))
        }
    }

    override fun isExecuted(): Boolean = true

    override fun cancel() {}

    override fun isCanceled(): Boolean = false

    /**
     * Returns itself, since the class holds no state.
     */
    override fun clone(): Call<Any> = this

    override fun timeout(): Timeout = Timeout()
}
