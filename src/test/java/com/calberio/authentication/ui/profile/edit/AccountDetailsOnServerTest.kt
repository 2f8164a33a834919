/*
 * Drives the signed-in user's profile view models and then reads the server's user records to
 * check what reached it. Before each test, start signs in the first seeded user through
 * LoginUserUseCase, so every view model taken from Koin acts for that user; stop ends the server
 * after each test. The view models work asynchronously, so observers set local flags and the tests
 * wait on conditions through idleUntil, settleUntil and idleUntilSignedInUser before asserting.
 */
package com.calberio.authentication.ui.profile.edit

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.authentication.ui.profile.address.ChangeAddressViewModel
import com.calberio.authentication.ui.profile.display.LoyaltyPointsState
import com.calberio.authentication.ui.profile.display.LoyaltyPointsViewModel
import com.calberio.authentication.ui.profile.documents.AddIdentityProofViewModel
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.payment.SendProofUseCase
import com.calberio.model.payment.PaymentDocumentType
import com.calberio.authentication.ui.profile.phone.ChangePhoneStep
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.idleUntil
import com.`is`.android.koin.idleUntilSignedInUser
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/**
 * The signed-in user's account details: a new phone, taken with the code texted to it; a new address; the loyalty
 * points of the profile; its identity proof.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsOnServerTest {

    private lateinit var standIn: BackendStandIn
    /**
     * A getter rather than a stored value, so each read takes the Koin context set up by the
     * current test's start.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
        val user = standIn.network.users.first()
        // The login use case is a suspend function, so it runs inside runBlocking; its result is
        // not checked here.
        runBlocking { koin.get<LoginUserUseCase>()(user.email, user.password, null) }
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theNewPhoneIsTakenOnlyWithTheCodeTextedToIt() {
        val change = koin.get<UpdatePhoneViewModel>()
        var codeSent = false
        var changed = false
        // observeForever needs no lifecycle owner, so the events arrive without any screen being
        // shown.
        change.codeSentEvent.observeForever { codeSent = true }
        change.phoneValidatedEvent.observeForever { changed = true }

        change.form.phone.number.set("0612345678")
        // The number is typed in national form; the asserts below show that the server files the
        // code, and later the phone, under the international form +33612345678.
        change.requestCode()
        idleUntil { codeSent }
        // The screen's code step, as the fragment sets it once the code is sent.
        change.setStep(ChangePhoneStep.CODE)

        change.form.code.data = "999999"
        change.validate()
        // A wrong code must produce an error and leave the server's phone null, so the number only
        // changes once the code is checked.
        idleUntil { change.errorMessage.value != null }
        assertEquals(com.calberio.core.R.string.invalid_code, change.errorMessage.value!!.message)
        assertEquals(null, standIn.network.users.first().phone)

        // getValue throws if no code was sent to that number, which also proves that requestCode
        // reached the server.
        change.form.code.data = standIn.network.phoneCodes.getValue("+33612345678")
        change.validate()
        idleUntil { changed }

        assertEquals("+33612345678", standIn.network.users.first().phone)
        // Besides the server record, the locally held signed-in user must pick up the new phone.
        idleUntilSignedInUser { it?.phone == "+33612345678" }
    }

    @Test
    fun theChangedAddressIsSentAndBecomesTheUsers() {
        // The profile screen, from which the address change opens, has read the signed-in user.
        idleUntilSignedInUser { it != null }
        val change = koin.get<ChangeAddressViewModel>()
        var changed = false
        change.addressChangedEvent.observeForever { changed = true }
        // The form shows the account's address.
        idleUntil { change.form.getAddress().data == "5 Quay Street" }

        change.form.getAddress().data = "12 Mill Lane"
        change.form.getPostalCode().data = "58100"
        change.change()
        idleUntil { changed }

        val user = standIn.network.users.first()
        // City is not edited and must keep its old value, so fields left unchanged are still sent
        // with the new ones.
        assertEquals(listOf("12 Mill Lane", "58100", "Riverside"), listOf(user.address, user.postalCode, user.city))
        idleUntilSignedInUser { it?.address?.address == "12 Mill Lane" }
    }

    @Test
    fun theLoyaltyPointsAreTheTripsUsedOfHerTickets() {
        val loyalty = koin.get<LoyaltyPointsViewModel>()

        // Ten trips of her first ticket and seven of her second.
        idleUntil { loyalty.loyaltyPointsState.value.points != null }
        // The expected total is 10 + 7 = 17 trips.
        assertEquals(LoyaltyPointsState(points = 17), loyalty.loyaltyPointsState.value)
    }

    @Test
    fun anExternalLoginThatTheServerDoesNotFindIsToldOnTheLoyaltyScreen() {
        // The fragment is built by its class name through its no-argument constructor and cast to
        // Fragment.
        val screen = Class.forName("com.calberio.authentication.ui.profile.display.LoyaltyPointsFragment").getDeclaredConstructor().newInstance() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view model exists before the next
        // lines run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Once the screen has read her email, its sign-in form sends her login; the server has no such external account (404).
        val loyalty = screen.getViewModel<LoyaltyPointsViewModel>()
        settleUntil { loyalty.email.value != null }
        loyalty.createExternalUser("ada.l", "not-her-password")
        val refused = activity.getString(com.calberio.core.R.string.error_connection_invalid_login)
        // Waits until the invalid-login string appears among the texts that shownTexts finds on
        // the activity.
        settleUntil { refused in shownTexts(activity) }
    }

    @Test
    fun anIdentityProofWithAnOversizedFrontIsNotSent() {
        val app = RuntimeEnvironment.getApplication()
        var sent: List<File>? = null
        // The fake SendProofUseCase records the files it receives, so sent stays null unless the
        // view model actually calls it.
        val proof = AddIdentityProofViewModel(object : SendProofUseCase {
            override suspend fun invoke(type: PaymentDocumentType, files: List<File>): Result<Unit> = Result.Success(Unit).also { sent = files }
        }, app)
        var failed = false
        var added = false
        proof.error.observeForever { failed = true }
        proof.proofSent.observeForever { added = true }

        // A front of 8 MB, over the 7 MB limit, and a small back.
        proof.setFrontProof(Uri.fromFile(File(app.cacheDir, "front.jpg").apply { writeBytes(ByteArray(8 shl 20)) }))
        // 8 shl 20 is 8,388,608 bytes for the front, against 1,024 bytes for the back.
        proof.setBackProof(Uri.fromFile(File(app.cacheDir, "back.jpg").apply { writeBytes(ByteArray(1024)) }))
        proof.sendProof(app)
        // Waits for whichever outcome comes first, so the test ends whether the proof is refused
        // or sent.
        idleUntil { failed || added }

        // Expected: the error fired, the proof was not reported as sent, and the use case never
        // received files.
        assertEquals(listOf(true, false, null), listOf(failed, added, sent))
    }
}
