/*
 * OkHttp calls authenticate when a response challenges a request. The request it returns is sent
 * again, and null hands the failing response back to the caller. Token reads and refreshes go
 * through TokenRepository and run to completion inside runBlocking, because Authenticator is not
 * suspending.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import android.content.Context
import com.calberio.core.utilities.option.orNull
import com.calberio.log.Timber
import com.calberio.repository.core.R
import com.calberio.repository.core.api.AuthorizationType
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.dropbox.android.external.store4.fresh
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.skipMemory
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 challenge by refreshing the token the request was signed with (the user's, else
 * the app's) and signing the request again; a request that was already retried is given up.
 */
class TokenAuthenticator(
    private val repository: TokenRepository,
    private val context: Context
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Authenticating for response: $response")
        val request = response.request
        // The request's authorization type decides the outcome. NONE never retries, and for plain
        // TOKEN requests the app token is a fallback only when use_public_token is true.
        val canUseAppToken = when (AuthorizationType.fromRequest(request)) {
            AuthorizationType.NONE -> return null
            AuthorizationType.TOKEN -> context.resources.getBoolean(R.bool.use_public_token)
            AuthorizationType.FORCE_APP_TOKEN_OR_USER -> true
        }
        // A response that already follows an earlier one is not retried, so a token the server
        // keeps refusing cannot loop.
        if (response.priorResponse != null) return null
        return runBlocking {
            try {
                // The user token is read from local storage, skipping memory. Null means there is
                // no signed-in user.
                val userToken = repository.userToken.skipMemory(local()).orNull()
                if (userToken != null) {
                    // A failed refresh gives up without falling back to the app token.
                    val refreshed = repository.userToken.fresh(userToken.refreshToken).orNull()
                        ?: return@runBlocking null
                    request.newBuilder()
                        .header("Authorization", "${refreshed.tokenType} ${refreshed.accessToken}")
                        .build()
                } else if (canUseAppToken) {
                    val appToken = repository.publicToken.fresh()
                    request.newBuilder()
                        .header("Authorization", "${appToken.tokenType} ${appToken.accessToken}")
                        .build()
                } else {
                    null
                }
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }
}
