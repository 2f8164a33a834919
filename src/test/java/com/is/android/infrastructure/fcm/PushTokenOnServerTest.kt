package com.`is`.android.infrastructure.fcm

import android.content.SharedPreferences
import com.calberio.messaging.Messaging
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/**
 * The push token as the app's (Sytral's) use case handles it: signed out, the token given is only kept on the
 * device; signed in, the device's own token, asked from messaging, is kept and goes to the alerting subscriber.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenOnServerTest {

    private lateinit var server: BackendStandIn
    private val koin get() = GlobalContext.get()

    /** The device's messaging service (Firebase, which issues no token here) answers this token. */
    private val deviceMessaging = module {
        single<Messaging> {
            object : Messaging {
                override suspend fun getToken() = "device-token"
                override fun subscribeToTopic(topic: String) = Unit
                override fun unsubscribeFromTopic(topic: String) = Unit
            }
        }
    }

    @Before
    fun start() {
        server = startAppAgainstStandIn(deviceMessaging)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signedOutTheGivenTokenStaysOnTheDeviceSignedInTheDevicesOwnIsKept() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val stored = { koin.get<SharedPreferences>().getString("pref_fcm_token", null) }
        val user = server.network.users.first()
        koin.get<UpdatePushTokenUseCase>()(context, "token-before-sign-in")
        assertEquals("token-before-sign-in", stored())
        assertEquals(null, user.pushToken)

        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))
        koin.get<UpdatePushTokenUseCase>()(context, "token-1")
        assertEquals("device-token", stored())
    }
}
