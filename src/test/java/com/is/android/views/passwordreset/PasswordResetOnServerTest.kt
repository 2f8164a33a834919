package com.`is`.android.views.passwordreset

import com.calberio.core.utilities.result.Result
import com.`is`.android.domain.usecases.PasswordResetUseCase
import com.`is`.android.data.authentication.model.ResetPasswordRequest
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

/** A password reset from the link, on the account server: the link's token sets the password once. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn(updatePasswordModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theLinksTokenSetsThePasswordOnce() = runBlocking {
        val resetPassword = GlobalContext.get().get<PasswordResetUseCase>()
        val user = server.network.users.first()
        // The token of the link that a reset asked for has mailed her.
        user.resetToken = "reset-mailed-token"
        val request = ResetPasswordRequest(password = "second-river-pass", token = user.resetToken!!)

        assertEquals(Result.Success(Unit), resetPassword(user.email, request))

        // The link is used up.
        assertEquals(400, (resetPassword(user.email, request) as Result.Error).code)
    }
}
