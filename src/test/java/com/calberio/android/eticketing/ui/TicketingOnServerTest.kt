package com.calberio.android.eticketing.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.test.platform.app.InstrumentationRegistry
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.databinding.ValidTicketItemBinding
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.android.eticketing.ui.home.PortfolioContainerFragment
import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.android.eticketing.ui.payments.PaymentWebViewFragment
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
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
import com.`is`.android.koin.untilShown
import com.`is`.android.views.MainCalbeRio
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
 * E-ticketing as Ada reaches it from the menu (on a screen tall enough for the whole menu), on a phone with NFC:
 * signed out, the shop asks her to sign in, and her sign-in returns to it; signed in, her ticketing profile chosen from
 * the wallet's "no profile" message, then two tickets bought up to the payment page, where the provider refuses
 * payment, and the refusal's screen; the wallet's "+" on a ticket; a ticket validated from the validator's tag read by
 * NFC, its ongoing screen, then listed in the validation history; two trips of a ticket chosen and validated on its
 * card in the wallet, which then shows them in use; a ticket whose trips were used up meanwhile, refused; the proofs
 * sent for the chosen profile and the profiles.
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
        // The summary lists the basket's product, how many of it and its price.
        assertEquals(listOf("Ten trips", "×2", "€14.90"), shownTexts(summary.findViewById<View>(R.id.products_list)))
        summary.findViewById<View>(R.id.accept_conditions_checkbox).performClick()
        summary.findViewById<View>(R.id.btn_bottom_scan).performClick()
        settleUntil { app.navController.getCurrentFragment() is PaymentWebViewFragment }
        assertEquals(mapOf("Ten trips" to 2), server.network.ticketOrders.single().quantities.mapKeys { it.key.label })

        // The provider's page refuses payment and sends the web view to the rejection address.
        val page = app.navController.getCurrentFragment() as PaymentWebViewFragment
        val providerPage = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(page.view as WebView).lastLoadedUrl).build()).execute()
        assertTrue(page.onPageRequested(providerPage.header("Location")!!))
        // The test calls the web view's hook outside the main looper: the refusal's screen opens at once, and the phone's
        // next frame lays it out.
        settle(1)
        settleUntil { app.navController.getCurrentFragment() is PaymentConfirmationFragment }
        assertEquals(PaymentResultStatus.PAYMENT_FAILURE, (app.navController.getCurrentFragment() as PaymentConfirmationFragment).viewModel.state)
        // The refusal's words, and its button back to the payment.
        val retry = app.getString(TicketingR.string.mTicket_payment_error_next_btn)
        assertTrue(shownTexts(app).containsAll(listOf(app.getString(TicketingR.string.mTicket_payment_error_title), app.getString(TicketingR.string.mTicket_payment_error_subtitle), retry)))
        tap(app, retry)
        settleUntil { app.navController.getCurrentFragment() is PaymentWebViewFragment }
    }

    @Test
    fun signedOutTheShopAsksToSignInAndReturnsToItsCatalogue() {
        app = launchApp()
        openFromMenu(app, app.getString(CoreR.string.buy))
        settleUntil { app.getString(TicketingR.string.mticket_no_ticket_user_not_logged_header) in shownTexts(app) }
        click(app, app.getString(TicketingR.string.mticket_login))
        untilShown(app) { it is AuthenticationMainFragment }
        touch(app.findViewById<View>(R.id.btn_login))
        untilShown(app) { it is LoginFragment }
        (app.navController.getCurrentFragment() as LoginFragment).binding.run {
            emailInput.setText(ada.email); passwordInput.setText(ada.password); touch(btnLoginSubmit)
        }
        // Back on the shop, signed in: her profile chosen there, its catalogue.
        untilShown(app) { it is BuyTicketsFragment }
        click(app, app.getString(TicketingR.string.mTicket_choose_profile), wait = 400)
        click(app, "Ada Lovelace", wait = 400)
        untilShown(app) { it is BuyTicketsFragment }
        settleUntil { "Ten trips" in shownTexts(app) }
    }

    @Test
    fun plusRaisesATicketsQuantityInTheWallet() {
        walletOfAda()
        val row = DataBindingUtil.findBinding<ValidTicketItemBinding>(shownView(app.window.decorView, "Ten trips")!!)!!
        assertTrue(row.plusButton.isShown)
        val quantity = row.quantity.text.toString().toInt()
        touch(row.plusButton)
        settle(1)
        assertEquals("${quantity + 1}", row.quantity.text.toString())
    }

    @Test
    fun aTicketValidatedFromTheValidatorsTagIsListedInTheValidationHistory() {
        walletOfAda()
        validateTenTrips(tripsLeft = 3)
        settleUntil { ada.ticketValidations.size == 2 }
        assertEquals("GATE-MARKET", ada.ticketValidations.last().tag)
        assertEquals(2, ada.ticketContracts.single { it.id == 12 }.remaining)
        ongoingTenTrips(tripsLeft = 2)

        // The wallet's options: the validation history.
        openFromMenu(app, app.getString(R.string.menu_item_ticketing))
        settleUntil { app.navController.getCurrentFragment() is PortfolioContainerFragment }
        shadowOf(app).clickMenuItem(R.id.legacy_action_view_options)
        tap(app, app.getString(TicketingR.string.mTicket_tickets_in_use_your_validations), wait = 400)
        settleUntil { app.navController.getCurrentFragment() is ValidationHistoryFragment }
        settleUntil { shownTexts(app).count { it.contains("Ten trips") } == 2 }
    }

    @Test
    fun twoTripsChosenOnTheCardAreValidatedFromIt() {
        walletOfAda()
        val card = DataBindingUtil.findBinding<ValidTicketItemBinding>(shownView(app.window.decorView, "Ten trips")!!)!!
        // The first "+" selects the ticket for one trip, the second makes two.
        repeat(2) { touch(card.plusButton); settle(1) }
        assertEquals("2", card.quantity.text.toString())
        touch(card.root.findViewById(R.id.ticketSelectButton))
        settleUntil { app.navController.getCurrentFragment()?.javaClass?.simpleName == "ScanNfcTicketingFragment" }
        tagOfTheValidator()
        settleUntil { ada.ticketValidations.size == 2 }
        assertEquals(2, ada.ticketValidations.last().units)
        assertEquals(1, ada.ticketContracts.single { it.id == 12 }.remaining)
        ongoingTenTrips(tripsLeft = 1)

        // Back on the wallet, the card tells of its two trips in use and opens them.
        openFromMenu(app, app.getString(R.string.menu_item_ticketing))
        val inUse = app.resources.getQuantityString(TicketingR.plurals.mTicket_available_tickets_cell_locked_messagevalue, 2, 2)
        settleUntil { inUse in shownTexts(app) }
        val inUseCard = DataBindingUtil.findBinding<ValidTicketItemBinding>(shownView(app.window.decorView, "Ten trips")!!)!!
        // One trip left, none to spare: neither "-" and "+" nor their count.
        assertTrue(listOf(inUseCard.minusButton, inUseCard.quantity, inUseCard.plusButton).none { it.isShown })
        touch(inUseCard.imageView)
        ongoingTenTrips(tripsLeft = 1)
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

    /**
     * The app started on a phone with NFC on, Ada signed in from the menu's account card and her profile chosen from the
     * wallet's message; the wallet lists her tickets.
     */
    private fun walletOfAda() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        app = launchApp()
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        signInFromMenu(app, ada)
        click(app, app.getString(R.string.menu_item_ticketing), wait = 400)
        click(app, app.getString(TicketingR.string.mTicket_choose_profile), wait = 400)
        click(app, "Ada Lovelace", wait = 400)
        settleUntil { "Ten trips" in shownTexts(app) }
        // The toolbar draws the wallet's title.
        assertTrue(shownView(app.findViewById(R.id.mainInstantToolbar), app.getString(TicketingR.string.mTicket_pages_use_ticket))!!.width > 0)
    }

    /**
     * The ten trips' card's validate button in the wallet, then its details' validate button (one trip), which asks
     * for the validator's tag; the tag read, as Android delivers it to the activity in front (its foreground dispatch's
     * intent, with the tag and its NDEF message).
     */
    private fun validateTenTrips(tripsLeft: Int? = null) {
        val card = DataBindingUtil.findBinding<ValidTicketItemBinding>(shownView(app.window.decorView, "Ten trips")!!)!!
        val validate = card.root.findViewById<View>(R.id.ticketSelectButton)
        assertTrue(validate.isEnabled)
        touch(validate)
        settle()
        // The details, with the trips that the ticket has left and the chooser of how many of them to validate at once.
        tripsLeft?.let {
            settleUntil { app.resources.getQuantityString(TicketingR.plurals.mticket_wallet_number_of_travels, it, it) in shownTexts(app) }
            val chosen = app.getString(TicketingR.string.mticket_accessibility_selected_quantity) + 1
            assertTrue(semanticsNodes(app.window.decorView).any { chosen in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        }
        click(app, app.getString(TicketingR.string.mticket_validate, 1), wait = 400)
        settleUntil { app.navController.getCurrentFragment()?.javaClass?.simpleName == "ScanNfcTicketingFragment" }
        tagOfTheValidator()
    }

    /** The validator's tag read by NFC, as Android delivers it to the activity in front. */
    private fun tagOfTheValidator() {
        val tag = Intent(shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(app)).intent).savedIntent).setAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", "GATE-MARKET"))))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app, tag)
        settle(1)
    }

    /**
     * The screen after a validation: the ongoing ten trips, named, with the trips they have left and their time left,
     * counting down.
     */
    private fun ongoingTenTrips(tripsLeft: Int) {
        untilShown(app) { it is OngoingTicketsFragment }
        val screen = app.navController.getCurrentFragment()!!.requireView()
        settleUntil { screen.findViewById<TextView>(R.id.title).text.toString() == "Ten trips" }
        assertEquals(app.resources.getQuantityString(TicketingR.plurals.mticket_remaining_validations, tripsLeft, tripsLeft),
            screen.findViewById<TextView>(R.id.remaining_validations).text.toString())
        assertEquals("Time left", screen.findViewById<TextView>(R.id.timer_title).text.toString())
        val timeLeft = { screen.findViewById<TextView>(R.id.remainingTimeInfo).text.toString() }
        settleUntil { timeLeft().isNotEmpty() && timeLeft() != "00:00" }
        val before = timeLeft()
        settle(40)
        assertTrue(timeLeft() != before)
    }

    /** The shop's "more" button: the last enabled button of the screen without text. */
    private fun tapMore() {
        semanticsNodes(app.navController.getCurrentFragment()!!.requireView()).last {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && SemanticsProperties.Text !in it.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }
}
