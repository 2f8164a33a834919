package com.`is`.android.infrastructure.fcm

import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/** The device's push token goes to the server for the signed-in user; a new token replaces the one registered. */
@RunWith(RobolectricTestRunner::class)
class PushTokenOnServerTest {

    private lateinit var server: BackendStandIn
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSignedInUsersDeviceKeepsItsLatestToken() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val user = server.network.users.first()
        koin.get<UpdatePushTokenUseCase>()(context, "token-before-sign-in")
        assertEquals(null, user.pushToken)

        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))
        koin.get<UpdatePushTokenUseCase>()(context, "token-1")
        assertEquals("android" to "token-1", user.pushToken?.let { it.os to it.token })
        koin.get<UpdatePushTokenUseCase>()(context, "token-2")
        assertEquals("token-2", user.pushToken?.token)
    }
}
