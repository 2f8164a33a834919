/*
 * Adds an Authorization header to outgoing OkHttp requests. Construction starts two background
 * collectors that keep the latest user and app tokens from the repository in fields. intercept
 * then blocks on signedRequest, which picks a signing strategy from the request's
 * AuthorizationType. A user token is preferred and is refreshed when close to expiry, with the app
 * token as a fallback when it is allowed.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import android.content.res.Resources
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh
import com.calberio.core.utilities.option.orNull
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.R
import com.calberio.repository.core.api.AuthorizationType
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.repository.core.util.safeProceed
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.onEachData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class TokenInterceptor(
    private val resources: Resources,
    private val repository: TokenRepository,
    dispatcherProvider: CoroutinesDispatcherProvider
) : Interceptor {

    /**
     * Latest cached user token. It is null until the stream emits one, and while it is null,
     * signing goes straight to the app-token branch.
     */
    private var userToken: UserToken? = null

    private var appToken: AppToken? = null

    /**
     * Both collectors run on the IO dispatcher, so the fields follow later token changes without
     * further calls from this class.
     */
    init {
        repository.userToken.stream(StoreRequest.cached(local(), false))
            .onEachData { token ->
                userToken = token.orNull()
            }.launchIn(CoroutineScope(dispatcherProvider.io))

        repository.publicToken.stream(StoreRequest.cached(Unit, false))
            .onEachData { token ->
                appToken = token
            }.launchIn(CoroutineScope(dispatcherProvider.io))
    }

    private suspend fun signWithUserOrAppToken(request: Request, canUseAppToken: Boolean): Request {
        // Any exception, such as a failing refresh, is caught by getOrElse and the original
        // unsigned request is sent instead.
        return runCatching {
            val requestBuilder = request.newBuilder()
            val currentUserToken = userToken
            if (currentUserToken != null) {
                Timber.d("Current Time : ${System.currentTimeMillis()}")
                Timber.d("User token expiration date : ${currentUserToken.expiresAt}")
                // Refresh the user token when it expires within the next minute
                if (System.currentTimeMillis() / 1000 > currentUserToken.expiresAt - 60) {
                    // The expiry comparison is in seconds: with expiresAt = 1000 and a clock of
                    // 950 s, 950 > 940, so this refresh runs.
                    val refreshedToken =
                        repository.userToken.fresh(currentUserToken.refreshToken).orNull()
                    // If the refresh yields no token, no header is set here and control falls
                    // through to the app-token branch.
                    if (refreshedToken != null) {
                        requestBuilder.header(
                            "Authorization",
                            "${refreshedToken.tokenType} ${refreshedToken.accessToken}"
                        )
                        return@runCatching requestBuilder.build()
                    }
                } else {
                    requestBuilder.header(
                        "Authorization",
                        "${currentUserToken.tokenType} ${currentUserToken.accessToken}"
                    )
                    return@runCatching requestBuilder.build()
                }
            }
            // When the app token is not allowed and no user token was applied, the request is
            // built without an Authorization header.
            if (canUseAppToken) {
                val appToken = appToken
                if (appToken == null) {
                    // With no cached app token, one is fetched on demand; the field itself is only
                    // updated by the stream collector.
                    repository.publicToken.fresh().run {
                        requestBuilder.header("Authorization", "$tokenType $accessToken")
                    }
                } else {
                    requestBuilder.header("Authorization", "${appToken.tokenType} ${appToken.accessToken}")
                }
            }
            requestBuilder.build()
        }.getOrElse {
            request
        }
    }

    internal suspend fun signedRequest(request: Request): Request {
        return when (AuthorizationType.fromRequest(request)) {
            // Whether TOKEN requests may fall back to the app token comes from the
            // use_public_token boolean resource.
            AuthorizationType.TOKEN ->
                signWithUserOrAppToken(request, resources.getBoolean(R.bool.use_public_token))

            AuthorizationType.FORCE_APP_TOKEN_OR_USER ->
                signWithUserOrAppToken(request, true)
            AuthorizationType.NONE ->
                request
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread until signing completes, including any token
        // refresh.
        val newRequest = runBlocking { signedRequest(chain.request()) }
        return chain.safeProceed(newRequest)
    }

}
