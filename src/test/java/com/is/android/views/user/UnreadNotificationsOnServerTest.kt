/*
 * Resolves GetUnreadNotificationCountUseCase from Koin in an app started against BackendStandIn
 * and calls it before and after a user token is stored. With no token the server answers 401. Once
 * the first user's token is stored, the count is 2, and it drops to 1 when one of her
 * notifications is set to true. The second test repeats the sign-in with the boolean argument set
 * to true.
 */
package com.`is`.android.views.user

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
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
import standin.server.BackendStandIn

/** The menu's count of the signed-in user's unread notifications, from the server. */
@RunWith(RobolectricTestRunner::class)
class UnreadNotificationsOnServerTest {

    private lateinit var server: BackendStandIn
    /**
     * Read on each use, so it reaches the Koin context that start() set up.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theMenuCountsTheUsersUnreadNotifications() = runBlocking {
        val unread = koin.get<GetUnreadNotificationCountUseCase>()
        // The cast throws if the result is anything but an error, so this also checks the result
        // type.
        assertEquals(401, (unread(false) as Result.Error).code)

        val user = server.network.users.first()
        // Only the refresh token comes from the server's user. The access value is a literal and
        // its third argument is 0.
        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))
        assertEquals(Result.Success(2), unread(false))

        // Setting her notification's entry to true takes it out of the unread count, 2 becoming 1.
        user.notifications["N-WINTER"] = true
        assertEquals(Result.Success(1), unread(false))
    }

    /** A count the server refused (she had not signed in yet) is not kept: once she has, a cached read gives hers. */
    @Test
    fun aRefusedCountIsNotKeptForTheNextCachedRead() = runBlocking {
        val unread = koin.get<GetUnreadNotificationCountUseCase>()
        assertEquals(401, (unread(true) as Result.Error).code)

        val user = server.network.users.first()
        koin.get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer"))
        // Same call as the refused one, now answered 2.
        assertEquals(Result.Success(2), unread(true))
    }
}
