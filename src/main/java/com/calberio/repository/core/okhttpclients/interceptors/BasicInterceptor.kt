package com.calberio.repository.core.okhttpclients.interceptors

import android.content.SharedPreferences
import android.os.Build
import com.calberio.repository.core.util.safeProceed
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Add default headers created from [versionCode] and [customHeaders]
 */

internal class BasicInterceptor(
    private val versionCode: Long,
    private val customHeaders: List<RequestHeader>,
    private val sharedPreferences: SharedPreferences,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseRequest = chain.request()
        // Device manufacturer and model can hold characters OkHttp rejects in header values, so
        // they are filtered below.
        val modelName = "${Build.MANUFACTURER}-${Build.MODEL}"
        // Remove any non ascii char from the model name before using it in a header.
        val asciiModelName = modelName.replace(Regex("[^\\x20-\\x7e\\t]"), "")

        val asciiSafeUrl = baseRequest.url.newBuilder().build()

        val asciiSafeRequest = baseRequest.newBuilder()
            .addHeader("User-Agent", "Android-$versionCode-($asciiModelName)")
            .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Consumer-ID", "android")
            .url(asciiSafeUrl)
            .apply {
                // header() replaces any earlier value for the same name, so a custom header
                // overrides the defaults above, and a later provider overrides an earlier one.
                customHeaders.forEach { headerProvider ->
                    headerProvider.provideHeaders().forEach { (key, headerValue) ->
                        header(key, headerValue)
                    }
                } // end of forEach
            }
            .run { if (baseRequest.headers["Accept"] == null) this.addHeader("Accept", "application/json") else this }
            .build()


        // Special case : we still want to proceed, but a brand new response will be returned.
        val response = runCatching {
            // Any exception from the rest of the chain is caught here.
            chain.safeProceed(asciiSafeRequest)
        }.onFailure { t ->
            //if something went wrong in OkHttp - replace it with error response
            return@intercept Response.Builder()
                .request(asciiSafeRequest)
                .protocol(Protocol.HTTP_1_0)
                .body(t.stackTrace.joinToString("\n").toResponseBody())
                .code(500)
                .message("Could not safely establish connection to server")
                .build()
        }
        // Only reached on success, since onFailure returns a synthetic 500 response whose body is
        // the failure's stack trace.
        return response.getOrThrow()
    }
}
