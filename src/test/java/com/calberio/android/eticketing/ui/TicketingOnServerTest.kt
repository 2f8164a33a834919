package com.calberio.android.eticketing.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.android.eticketing.ui.home.PortfolioContainerFragment
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.android.eticketing.ui.payments.PaymentWebViewFragment
import com.`is`.android.R
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.openFromMenu
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.shownView
import com.`is`.android.koin.signInFromMenu
import com.`is`.android.koin.tap
import com.`is`.android.koin.touch
import com.`is`.android.views.MainCalbeRio
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import standin.server.BackendStandIn
import com.calberio.android.eticketing.R as TicketingR
import com.calberio.core.R as CoreR

/**
 * E-ticketing as Ada reaches it from the menu once signed in (on a screen tall enough for the whole menu): her
 * ticketing profile chosen from the wallet's
 * "no profile" message, then two tickets bought up to the payment page, where the provider refuses payment; a ticket
 * validated, then listed in the validation history; a ticket whose trips were used up meanwhile, refused; the proofs
 * sent for the chosen profile and the profiles; a validation tag read by NFC.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TicketingOnServerTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())
    private lateinit var app: MainCalbeRio
    private val ada get() = server.network.users.first()

    @After
    fun stop() {
        closeApp()
        server.stop()
    }

    @Test
    fun aNewUserChoosesHerProfileAndBuysTwoTicketsUpToTheRefusedPayment() {
        walletOfAda()
        openFromMenu(app, app.getString(CoreR.string.buy))
        settleUntil { "Ten trips" in shownTexts(app) }
        repeat(2) { tapMore() }
        click(app, app.getString(TicketingR.string.mticket_buy_basket_button), wait = 400)
        settleUntil { "€29.80" in shownTexts(app) }
        val summary = app.navController.getCurrentFragment()!!.requireView()
        summary.findViewById<View>(R.id.accept_conditions_checkbox).performClick()
        summary.findViewById<View>(R.id.btn_bottom_scan).performClick()
        settleUntil { app.navController.getCurrentFragment() is PaymentWebViewFragment }
        assertEquals(mapOf("Ten trips" to 2), server.network.ticketOrders.single().quantities.mapKeys { it.key.label })

        // The provider's page refuses payment and sends the web view to the rejection address.
        val page = app.navController.getCurrentFragment() as PaymentWebViewFragment
        val providerPage = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(page.view as WebView).lastLoadedUrl).build()).execute()
        assertTrue(page.onPageRequested(providerPage.header("Location")!!))
        settleUntil { app.navController.getCurrentFragment() is PaymentConfirmationFragment }
        assertEquals(PaymentResultStatus.PAYMENT_FAILURE, (app.navController.getCurrentFragment() as PaymentConfirmationFragment).viewModel.state)
    }

    @Test
    fun aValidatedTicketIsListedInTheValidationHistory() {
        walletOfAda()
        validateTenTrips(tripsLeft = 3)
        settleUntil { ada.ticketValidations.size == 2 }
        assertEquals(2, ada.ticketContracts.single { it.id == 12 }.remaining)

        // The wallet's options: the validation history.
        openFromMenu(app, app.getString(R.string.menu_item_ticketing))
        settleUntil { app.navController.getCurrentFragment() is PortfolioContainerFragment }
        shadowOf(app).clickMenuItem(R.id.legacy_action_view_options)
        tap(app, app.getString(TicketingR.string.mTicket_tickets_in_use_your_validations), wait = 400)
        settleUntil { app.navController.getCurrentFragment() is ValidationHistoryFragment }
        settleUntil { shownTexts(app).count { it.contains("Ten trips") } == 2 }
    }

    @Test
    fun aTicketWhoseTripsWereUsedUpMeanwhileIsRefused() {
        walletOfAda()
        // Its last trips are used on another phone while Ada validates.
        ada.ticketContracts.single { it.id == 12 }.remaining = 0
        validateTenTrips()

        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(app.getString(TicketingR.string.mTicket_offer_deactivated) in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(1, ada.ticketValidations.size)
    }

    @Test
    fun theProofsFollowTheProfileChosenInTheMenu() {
        walletOfAda()
        val proofs = app.getString(R.string.menu_item_ticketing_evidences)
        openFromMenu(app, proofs)
        settleUntil { "Student card" in shownTexts(app) }

        openFromMenu(app, app.getString(R.string.menu_item_ticketing_profiles))
        click(app, "Tom Lovelace", wait = 400)
        openFromMenu(app, proofs)
        settle(40)
        assertTrue("Student card" !in shownTexts(app))
    }

    @Test
    fun aTagReadOnTheScanScreenValidatesTheTicketWithItsCode() {
        // A phone with NFC.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        walletOfAda()
        val nfc = NfcAdapter.getDefaultAdapter(app)
        shadowOf(nfc).setEnabled(true)
        validateTenTrips(confirm = false)
        // The scan screen, as the ticket's details open it where the validation gesture is NFC.
        GlobalContext.get().get<NfcSDK>().requestValidationGesture(app, app.navController)
        settleUntil { app.navController.getCurrentFragment()?.javaClass?.simpleName == "ScanNfcTicketingFragment" }

        // The tag, as Android delivers it to the activity in front: its foreground dispatch's intent, with the tag.
        val tag = Intent(shadowOf(shadowOf(nfc).intent).savedIntent).setAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", "GATE-MARKET"))))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app, tag)
        settleUntil { app.navController.getCurrentFragment()?.javaClass?.simpleName != "ScanNfcTicketingFragment" }
        // Back from the confirmation to the details, which validate what the tag gave.
        app.onBackPressedDispatcher.onBackPressed()
        settleUntil { ada.ticketValidations.size == 2 }
        assertEquals("GATE-MARKET", ada.ticketValidations.last().tag)
    }

    /** The app started, Ada signed in from the menu's account card and her profile chosen from the wallet's message; the wallet lists her tickets. */
    private fun walletOfAda() {
        app = launchApp()
        signInFromMenu(app, ada)
        click(app, app.getString(R.string.menu_item_ticketing), wait = 400)
        click(app, app.getString(TicketingR.string.mTicket_choose_profile), wait = 400)
        click(app, "Ada Lovelace", wait = 400)
        settleUntil { "Ten trips" in shownTexts(app) }
    }

    /** The ten trips' card in the wallet (its picture opens it), then its details' validate button, and confirming. */
    private fun validateTenTrips(confirm: Boolean = true, tripsLeft: Int? = null) {
        settleUntil { shownView(app.window.decorView, "Ten trips") != null }
        touch((shownView(app.window.decorView, "Ten trips")!!.parent as View).findViewById(R.id.imageView))
        // The details, with the trips that the ticket has left.
        tripsLeft?.let { settleUntil { app.resources.getQuantityString(TicketingR.plurals.mticket_wallet_number_of_travels, it, it) in shownTexts(app) } }
        click(app, app.getString(TicketingR.string.mticket_validate), wait = 400)
        settleUntil { app.navController.getCurrentFragment()?.view?.findViewById<View>(R.id.button) != null }
        if (confirm) touch(app.navController.getCurrentFragment()!!.requireView().findViewById(R.id.button))
        settle(1)
    }

    /** The shop's "more" button: the last enabled button of the screen without text. */
    private fun tapMore() {
        semanticsNodes(app.navController.getCurrentFragment()!!.requireView()).last {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && SemanticsProperties.Text !in it.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }
}
