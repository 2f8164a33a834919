/*
 * Runs the registration view model through its steps against the server, recording each step that
 * nextFlowEvent emits. Each next() call advances from the current step, and the test waits for the
 * recorded list to grow before moving on. At the end, it checks the new server user and the stored
 * session.
 */
package com.calberio.authentication.ui.register

import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.authentication.ui.common.AuthenticationError
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/**
 * Creating an account, step by step as the registration screens run it: the email gets a code, the code is checked,
 * then the password and the profile create the account, which signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpOnServerTest {

    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theEmailsCodeThenThePasswordAndProfileCreateTheAccountAndSignIn() {
        val registration = GlobalContext.get().get<RegistrationViewModel>()
        val steps = mutableListOf<RegistrationStep>()
        // peekContent reads the event without marking it handled, and only the step, the pair's
        // first part, is kept.
        registration.nextFlowEvent.observeForever { steps += it.peekContent().first }
        // The flow starts at VALIDATE, so the first next() sends the email and moves to CODE.
        registration.initIndex(RegistrationStep.VALIDATE)

        registration.form.email.data = "grace@example.org"
        registration.next()
        idleUntil { steps.isNotEmpty() }
        assertEquals(listOf(RegistrationStep.CODE), steps)

        registration.form.code.data = "000000"
        registration.next()
        idleUntil { registration.errorMessage.value != null }
        // A wrong code adds no step and only sets the error.
        assertEquals(AuthenticationError(com.calberio.core.R.string.invalid_code), registration.errorMessage.value)

        registration.form.code.data = standIn.network.emailCodes.getValue("grace@example.org")
        // The correct code's check runs asynchronously, and the password fields are filled while
        // it is pending; the wait for a second step makes sure CREDENTIALS is reached before
        // next() is called again.
        registration.next()
        registration.form.password.data = "long-enough"
        registration.form.confirmPassword.data = "long-enough"
        idleUntil { steps.size == 2 }
        registration.next()
        registration.form.firstName.data = "Grace"
        registration.form.lastName.data = "Hopper"
        registration.hasAcceptCGU = true
        registration.next()
        // The profile step with the terms accepted creates the account, which is the fourth
        // recorded step, FINISH.
        idleUntil { steps.size == 4 }

        assertEquals(listOf(RegistrationStep.CODE, RegistrationStep.CREDENTIALS, RegistrationStep.PROFILE, RegistrationStep.FINISH), steps)
        // The new account is expected to be the last user in the server's list.
        val grace = standIn.network.users.last()
        assertEquals(listOf("grace@example.org", "Grace", "Hopper", "long-enough"), listOf(grace.email, grace.firstName, grace.lastName, grace.password))
        // The session must already be stored, with no separate login call.
        assertTrue(runBlocking { GlobalContext.get().get<TokenRepository>().hasConnectedUser() })
    }
}
