/*
 * Adds an x-api-key header to requests whose URL contains one of a fixed set of path fragments,
 * but only when a key was supplied.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import com.calberio.repository.core.util.safeProceed
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class GatewayApiInterceptor(private val apiKey: String?) : Interceptor {

    private val allowedEnvs = listOf("session-manager/", "core/", "store-custom/v1", "user/")

    /**
     * The match is a plain substring test on the whole URL string, so a fragment anywhere in it
     * counts, and header() replaces any existing x-api-key.
     */
    private fun withApiToken(request: Request): Request = if (allowedEnvs.any {
            request.url.toString().contains(it)
    } && apiKey != null) request.newBuilder().header("x-api-key", apiKey).build() else request

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.safeProceed(withApiToken(chain.request()))
}
