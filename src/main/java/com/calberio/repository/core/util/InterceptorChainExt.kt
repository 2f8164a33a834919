/*
 * Lets an OkHttp interceptor proceed with a request, rethrowing IOExceptions unchanged but turning
 * any other throwable into a synthetic 503 response.
 */
package com.calberio.repository.core.util

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Throws(IOException::class)
internal fun Interceptor.Chain.safeProceed(request: Request): Response {
    return try {
        proceed(request)
    } catch (throwable: Throwable) {
        if (throwable is IOException) {
            throw throwable
        }

        // Other throwables, such as runtime exceptions, become a 503 whose message is the
        // throwable's message (the text "null" when it has none) and whose body is an empty JSON
        // object.
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message(throwable.message.toString())
            .body("{}".toResponseBody(null))
            .build()
    }
}
