/*
 * Logs a user from the server's network into the app, then drives the user service's community
 * calls in a fixed order. It lists the communities and picks the one whose membership rule is
 * "EMAIL_AND_CODE". It then asks for a code by mail, validates that code, and finally reads the
 * ride-sharing profile to see which communities claim the user. Each test gets a freshly started
 * app and server from start, and stop shuts the server down afterwards.
 */
package com.`is`.android.views.communities

import com.calberio.core.utilities.option.orNull
import com.calberio.repository.authentication.koin.authRepositoryModule
import com.calberio.sdk.feature.auth.UserRepository
import com.dropbox.android.external.store4.fresh
import com.`is`.android.Contents
import com.`is`.android.data.remote.request.CheckCommunityCodeRequest
import com.`is`.android.data.remote.request.SendCommunityCodeRequest
import com.`is`.android.koin.startAppAgainstStandIn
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

/** The communities screen: the list, and joining a restricted community by the code mailed to an address of its domain. */
@RunWith(RobolectricTestRunner::class)
class CommunitiesOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn(authRepositoryModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theCodeMailedToAnAddressOfItsDomainJoinsTheUserToTheCommunity() = runBlocking {
        // Clearing communityId first makes the user start in no community, so the last assertion
        // can only find the hospital if validating the code joined it.
        val user = server.network.users.first().apply { communityId = null }
        val account = GlobalContext.get().get<UserRepository>()
        account.login(user.email, user.password, "classic")
        val service = Contents.get().userService
        val communities = service.getCommunities().execute().body()!!
        val hospital = communities.single { it.membershipRule == "EMAIL_AND_CODE" }

        val mail = { email: String -> service.sendCommunityCodeVerification(SendCommunityCodeRequest().also { it.email = email }, hospital.id).execute() }
        // The user's own address is refused with 403, while an address on the hospital's domain is
        // accepted.
        assertEquals(403, mail(user.email).code())
        assertTrue(mail("ada@hospital.example.org").isSuccessful)

        val check = { code: String ->
            service.validateCommunityCode(hospital.id, CheckCommunityCodeRequest().also { it.code = code; it.email = "ada@hospital.example.org" }).execute()
        }
        assertEquals(400, check("C0000").code())
        val mailed = server.network.communities.single { it.id == hospital.id }.codes.getValue("ada@hospital.example.org")
        // A mailed code yields a non-empty token once; the same code sent again gets 400, so each
        // code serves a single time.
        assertTrue(check(mailed).body()!!.token.isNotEmpty())
        assertEquals(400, check(mailed).code())

        // The list's rows now show the user in the hospital's community.
        val rideSharing = account.getUserRideSharing().fresh(Unit).orNull()
        assertEquals(listOf(hospital.id), communities.filter { CommunityModel(it, rideSharing).userHasThisCommunity() }.map { it.id })
    }
}
