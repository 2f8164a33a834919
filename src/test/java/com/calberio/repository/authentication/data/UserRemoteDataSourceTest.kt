/*
 * Tests UserRemoteDataSource against an OkHttp MockWebServer. Each test queues one response, then
 * builds the data source from Retrofit services aimed at that server and a network manager whose
 * id is 7. After one call, it checks both the result and the path the server received. Login must
 * turn the JSON body into a user token, and a 401 on the profile must come back as a Result.Error.
 */
package com.calberio.repository.authentication.data

import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.response.toUserToken
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.authentication.api.KasAccountService
import com.calberio.repository.authentication.api.StoreCustomService
import com.calberio.repository.authentication.api.UserCoreService
import com.calberio.repository.authentication.api.UserService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account's calls to the account server: the login gives the user token, a refused profile
 * request is an error.
 */
@RunWith(RobolectricTestRunner::class)
class UserRemoteDataSourceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun dataSource(): UserRemoteDataSource {
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The id 7 appears as the key parameter of the profile request, and reading network
        // throws.
        val networkManager = object : AppNetworkManager {
            override val id: Int = 7
            override val network: AppNetwork get() = throw UnsupportedOperationException()
        }
        return UserRemoteDataSource(
            retrofit.create(UserService::class.java),
            retrofit.create(KasAccountService::class.java),
            retrofit.create(UserCoreService::class.java),
            retrofit.create(StoreCustomService::class.java),
            RuntimeEnvironment.getApplication(),
            networkManager,
        )
    }

    @Test
    fun loginGivesTheUserToken() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"access_token":"a1","refresh_token":"r1","expires_in":60}"""))

        val result = dataSource().login(UserLoginRequest("me@example.org", "secret1", "classic"))

        val token = (result as Result.Success).data.toUserToken()
        assertEquals("a1", token.accessToken)
        assertEquals("r1", token.refreshToken)
        // takeRequest returns the request the server received, so its path shows which endpoint
        // login called.
        assertEquals("/login", server.takeRequest().path)
    }

    @Test
    fun aRefusedProfileRequestIsAnError() = runBlocking {
        // No body is queued, so only the 401 status decides the result.
        server.enqueue(MockResponse().setResponseCode(401))

        val result = dataSource().getUser()

        assertTrue(result is Result.Error)
        // The network id 7 is sent as the key parameter.
        assertEquals("/users/me?key=7", server.takeRequest().path)
    }
}
