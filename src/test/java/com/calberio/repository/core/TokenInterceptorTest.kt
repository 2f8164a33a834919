/*
 * Checks that TokenInterceptor signs a request with the user's token once it has refreshed a
 * nearly expired one. A LegacyTokenRepository sits on an in-memory Room token database and a fake
 * OauthService. The fake records each refresh token it receives and always returns the same new
 * token. The test stores a token that expires in 30 s, then polls signedRequest until it carries
 * an Authorization header. It then checks that header, that exactly one refresh was made and that
 * the stored token was replaced.
 */
package com.calberio.repository.core

import androidx.room.Room
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.api.OauthService
import com.calberio.repository.core.data.token.LegacyTokenRemoteDataSource
import com.calberio.repository.core.data.token.LegacyTokenRepository
import com.calberio.repository.core.data.token.TokenDatabase
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.repository.core.okhttpclients.interceptors.TokenInterceptor
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.webservice.core.data.token.TokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** Requests are signed with the user's token, refreshed first when it is about to expire. */
@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * An in-memory database lives only until close(). JUnit builds a new instance for each test,
     * so every test starts with an empty store.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, TokenDatabase::class.java).build()
    private val local = TokenLocalDataSource(database)
    /**
     * Filled by the fake's refreshTokenAsync and read by the test; its length counts the
     * refreshes.
     */
    private val refreshedWith = mutableListOf<String>()
    private val oauth = object : OauthService {
        // The app token is a different string, "app", so a request signed with it would fail the
        // "Bearer fresh" assertion.
        override suspend fun oauthTokenAsync(basicAuthToken: String, networkId: String, grantType: String, responseType: String) =
            Response.success(TokenResponse(access_token = "app", token_type = "Bearer"))

        override suspend fun refreshTokenAsync(basicAuthToken: String, networkId: String, refreshToken: String, grantType: String): Response<TokenResponse> {
            refreshedWith += refreshToken
            // Lasts 3600 s, so the new token is well outside the last minute that set off the
            // refresh.
            return Response.success(TokenResponse(access_token = "fresh", refresh_token = "r2", expires_in = 3600, token_type = "Bearer"))
        }
    }
    /**
     * Mode 0 is Context.MODE_PRIVATE. The same preferences object goes to both the remote data
     * source and the repository.
     */
    private val preferences = app.getSharedPreferences("tokens", 0)
    private val repository = LegacyTokenRepository("Basic id", LegacyTokenRemoteDataSource(oauth, preferences), local, preferences, null)

    @After
    fun close() = database.close()

    @Test
    fun anExpiringUserTokenIsRefreshedBeforeSigning() = runBlocking {
        // Expires in 30 s, within the last minute of its life.
        local.writeUserToken(UserToken("old", "r1", System.currentTimeMillis() / 1000 + 30, "user", "Bearer"))
        val io = Dispatchers.IO
        // The one IO dispatcher fills all three slots of the provider, so the interceptor's
        // background work runs on real threads that the loop below waits for.
        val interceptor = TokenInterceptor(app.resources, repository, CoroutinesDispatcherProvider(io, io, io))
        val request = Request.Builder().url("https://api.example.com/lines").build()

        // The interceptor reads the stored token in the background; until then it signs nothing.
        val signed = withTimeout(10_000) {
            // Polls every 50 ms. If no header ever shows up, withTimeout throws
            // TimeoutCancellationException after 10 s and the test fails instead of hanging.
            var result = interceptor.signedRequest(request)
            while (result.header("Authorization") == null) {
                delay(50)
                result = interceptor.signedRequest(request)
            }
            result
        }

        assertEquals("Bearer fresh", signed.header("Authorization"))
        // Exactly one refresh was made, and it used the stored refresh token r1.
        assertEquals(listOf("r1"), refreshedWith)
        // readUserToken is a Flow; first() takes the value that is stored now.
        assertEquals("fresh", local.readUserToken().first()?.accessToken)
    }
}
