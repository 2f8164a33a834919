/*
 * Checks the login use case against the server that startAppAgainstStandIn starts with the
 * authentication modules, looking at the stored session before and after. Each test gets its own
 * server, started in start and stopped in stop, so the use case and TokenRepository must be taken
 * from Koin's global context only after start has run.
 */
package com.calberio.authentication

import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** Logging in on the account server, with the modules that the authentication feature names. */
@RunWith(RobolectricTestRunner::class)
class LoginOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        // The module list is spread into the vararg parameter with the spread operator.
        server = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theAccountsPasswordConnectsTheUser() = runBlocking {
        val login = GlobalContext.get().get<LoginUserUseCase>()
        val tokens = GlobalContext.get().get<TokenRepository>()
        val user = server.network.users.first()

        // The wrong password comes first, so the session check below shows that a refused login
        // stores no token; if the login succeeded, the cast to Result.Error would throw.
        assertEquals(400, (login(user.email, "not-the-pass", null) as Result.Error).code)
        assertFalse(tokens.hasConnectedUser())

        // The same email with the seeded user's own password must succeed, and only then does the
        // token store report a connected user.
        assertEquals(Result.Success(Unit), login(user.email, user.password, null))
        assertTrue(tokens.hasConnectedUser())
    }
}
