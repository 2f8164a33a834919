/*
 * Runs an account's life against the BackendStandIn server with the auth repository module loaded.
 * The steps are a wrong password then the right one, the profile, and a document upload that moves
 * the KYC status from ANY to IN_VALIDATION. They continue with the trip preferences and a logout
 * that clears both the local session and the user's tokens on the server. The steps share the
 * signed-in state, so the calls after login depend on it succeeding first. A second test
 * round-trips lists through the string list converter.
 */
package com.calberio.repository.authentication

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.StatusKyc
import com.calberio.repository.authentication.koin.authRepositoryModule
import com.calberio.repository.core.data.TripPreferencesRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.util.database.StringListConverter
import com.calberio.sdk.feature.auth.UserRepository
import com.dropbox.android.external.store4.fresh
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** Sign-in, profile, identity document, trip preferences and sign-out on the account server, through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class AccountOnServerTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, so that each use reads the Koin context that start set up for the current test.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(authRepositoryModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aUserSignsInReadsItsProfileSendsADocumentAndSignsOut() = runBlocking {
        val account = koin.get<UserRepository>()
        // The first user seeded in the server's network; its email and password are used to log
        // in, and its tokens are checked after logout.
        val user = server.network.users.first()

        // A wrong password comes back as an error result with code 400, not as an exception.
        assertEquals(400, (account.login(user.email, "not-the-password", "classic") as Result.Error).code)
        assertEquals(Result.Success(Unit), account.login(user.email, user.password, "classic"))

        // fresh forces a server read rather than a cached profile.
        val profile = (account.getUser().fresh(Unit) as Option.Some).data
        assertEquals(listOf("ada@example.org", "Ada", "Lovelace"), listOf(profile.email, profile.firstName, profile.lastName))

        assertEquals(StatusKyc.ANY, (account.getUserDocumentStatus() as Result.Success).data.statusKyc)
        val document = MultipartBody.Part.createFormData("file", "id.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
        assertEquals(Result.Success(Unit), account.upploadUserDocument(document))
        assertEquals(StatusKyc.IN_VALIDATION, (account.getUserDocumentStatus() as Result.Success).data.statusKyc)

        // The journey planner reads the user's trip preferences.
        assertEquals(true, koin.get<TripPreferencesRepository>().tripPreferences.fresh(Unit).getOrThrow().accessibility)

        // Signing out ends the session on the server too.
        account.logout()
        // Both sides are checked: the local token repository here, and the server's record of the
        // user below.
        assertFalse(koin.get<TokenRepository>().hasConnectedUser())
        assertEquals(emptySet<String>(), user.accessTokens)
        assertEquals("", user.refreshToken)
    }

    @Test
    fun noTransitPassesAreReadBackAsNone() {
        // The store keeps the user's transit passes as one converted string.
        val converter = StringListConverter()
        // Each list, the empty one included, must read back as the same list after being written
        // as one string.
        assertEquals(emptyList<String>(), converter.toStringList(converter.toString(emptyList())))
        assertEquals(listOf("p1", "p2"), converter.toStringList(converter.toString(listOf("p1", "p2"))))
    }
}
