package com.calberio.android.eticketing.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.android.eticketing.ui.home.PortfolioContainerFragment
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.android.eticketing.ui.payments.PaymentWebViewFragment
import com.calberio.authentication.ui.login.LoginFragment
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.menu.menu.MenuFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.R
import com.`is`.android.koin.click
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import standin.server.BackendStandIn
import java.time.Duration
import com.calberio.android.eticketing.R as TicketingR
import com.calberio.core.R as CoreR

/**
 * E-ticketing as Ada reaches it from the menu once signed in (on a screen tall enough for the whole menu, drawn at
 * each frame as a phone draws it, which lays out Compose's lists): her ticketing profile chosen from the wallet's
 * "no profile" message, then two tickets bought up to the payment page, where the provider refuses payment; a ticket
 * validated, then listed in the validation history; a ticket whose trips were used up meanwhile, refused; the proofs
 * sent for the chosen profile and the profiles; a validation tag read by NFC.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketingOnServerTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())
    private lateinit var app: MainCalbeRio
    private val ada get() = server.network.users.first()

    @After
    fun stop() {
        // The screen closes and Compose's last frame runs, as AccessibleAroundMeOnServerTest closes its screen.
        if (::app.isInitialized) InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(app); callActivityOnStop(app); callActivityOnDestroy(app) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    @Test
    fun aNewUserChoosesHerProfileAndBuysTwoTicketsUpToTheRefusedPayment() {
        walletOfAda()
        openFromMenu(app.getString(CoreR.string.buy))
        until { "Ten trips" in texts() }
        repeat(2) { tapMore() }
        tap(app.getString(TicketingR.string.mticket_buy_basket_button))
        until { find(app.window.decorView, "€29.80") != null }
        val summary = app.navController.getCurrentFragment()!!.requireView()
        summary.findViewById<View>(R.id.accept_conditions_checkbox).performClick()
        summary.findViewById<View>(R.id.btn_bottom_scan).performClick()
        until { app.navController.getCurrentFragment() is PaymentWebViewFragment }
        assertEquals(mapOf("Ten trips" to 2), server.network.ticketOrders.single().quantities.mapKeys { it.key.label })

        // The provider's page refuses payment and sends the web view to the rejection address.
        val page = app.navController.getCurrentFragment() as PaymentWebViewFragment
        val providerPage = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(page.view as WebView).lastLoadedUrl).build()).execute()
        assertTrue(page.onPageRequested(providerPage.header("Location")!!))
        until { app.navController.getCurrentFragment() is PaymentConfirmationFragment }
        assertEquals(PaymentResultStatus.PAYMENT_FAILURE, (app.navController.getCurrentFragment() as PaymentConfirmationFragment).viewModel.state)
    }

    @Test
    fun aValidatedTicketIsListedInTheValidationHistory() {
        walletOfAda()
        validateTenTrips(tripsLeft = 3)
        until { ada.ticketValidations.size == 2 }
        assertEquals(2, ada.ticketContracts.single { it.id == 12 }.remaining)

        // The wallet's options: the validation history.
        openFromMenu(app.getString(R.string.menu_item_ticketing))
        until { app.navController.getCurrentFragment() is PortfolioContainerFragment }
        shadowOf(app).clickMenuItem(R.id.legacy_action_view_options)
        val options = (app.supportFragmentManager.findFragmentByTag("BottomSheetMenuDialogFragment") as DialogFragment).dialog!!
        tapView(options.window!!.decorView, app.getString(TicketingR.string.mTicket_tickets_in_use_your_validations))
        until { app.navController.getCurrentFragment() is ValidationHistoryFragment }
        until { texts().count { it.contains("Ten trips") } == 2 }
    }

    @Test
    fun aTicketWhoseTripsWereUsedUpMeanwhileIsRefused() {
        walletOfAda()
        // Its last trips are used on another phone while Ada validates.
        ada.ticketContracts.single { it.id == 12 }.remaining = 0
        validateTenTrips()

        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(TicketingR.string.mTicket_offer_deactivated)) != null)
        assertEquals(1, ada.ticketValidations.size)
    }

    @Test
    fun theProofsFollowTheProfileChosenInTheMenu() {
        walletOfAda()
        val proofs = app.getString(R.string.menu_item_ticketing_evidences)
        openFromMenu(proofs)
        until { "Student card" in texts() }

        openFromMenu(app.getString(R.string.menu_item_ticketing_profiles))
        tap("Tom Lovelace")
        openFromMenu(proofs)
        repeat(40) { frame() }
        assertTrue("Student card" !in texts())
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
        until { app.navController.getCurrentFragment()?.javaClass?.simpleName == "ScanNfcTicketingFragment" }

        // The tag, as Android delivers it to the activity in front: its foreground dispatch's intent, with the tag.
        val tag = Intent(shadowOf(shadowOf(nfc).intent).savedIntent).setAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", "GATE-MARKET"))))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app, tag)
        until { app.navController.getCurrentFragment()?.javaClass?.simpleName != "ScanNfcTicketingFragment" }
        // Back from the confirmation to the details, which validate what the tag gave.
        app.onBackPressedDispatcher.onBackPressed()
        until { ada.ticketValidations.size == 2 }
        assertEquals("GATE-MARKET", ada.ticketValidations.last().tag)
    }

    /** The app started, Ada signed in from the menu's account card and her profile chosen from the wallet's message; the wallet lists her tickets. */
    private fun walletOfAda() {
        app = launchApp()
        openFromMenu(app.getString(R.string.nav_register))
        until { app.navController.getCurrentFragment() is AuthenticationMainFragment }
        app.findViewById<View>(R.id.btn_login).performClick()
        until { app.navController.getCurrentFragment() is LoginFragment }
        (app.navController.getCurrentFragment() as LoginFragment).binding.run {
            emailInput.setText(ada.email)
            passwordInput.setText(ada.password)
            btnLoginSubmit.performClick()
        }
        until { app.navController.getCurrentFragment() is MenuFragment }
        tap(app.getString(R.string.menu_item_ticketing))
        tap(app.getString(TicketingR.string.mTicket_choose_profile))
        tap("Ada Lovelace")
        until { "Ten trips" in texts() }
    }

    /** The ten trips' card in the wallet (its image covers it), then its details' validate button, and confirming. */
    private fun validateTenTrips(confirm: Boolean = true, tripsLeft: Int? = null) {
        until { find(app.window.decorView, "Ten trips") != null }
        (find(app.window.decorView, "Ten trips")!!.parent as View).findViewById<View>(R.id.imageView).performClick()
        // The details, with the trips that the ticket has left.
        tripsLeft?.let { until { app.resources.getQuantityString(TicketingR.plurals.mticket_wallet_number_of_travels, it, it) in texts() } }
        tap(app.getString(TicketingR.string.mticket_validate))
        until { app.navController.getCurrentFragment()?.view?.findViewById<View>(R.id.button) != null }
        if (confirm) app.navController.getCurrentFragment()!!.requireView().findViewById<View>(R.id.button).performClick()
        frame()
    }

    /** The menu tab, back to the menu from the screens that it opened, and its [entry] tapped. */
    private fun openFromMenu(entry: String) {
        val bar = app.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bar.findViewById<View>(bar.menu.getItem(bar.menu.size() - 1).itemId).performClick()
        until { (app.navController.getCurrentFragment() is MenuFragment).also { if (!it) app.onBackPressedDispatcher.onBackPressed() } }
        tap(entry)
    }

    /** Taps the Compose node that shows [text] once the app shows it. */
    private fun tap(text: String) {
        until { semanticsNodes(app.window.decorView).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        click(app, text)
    }

    /** The shop's "more" button: the last enabled button of the screen without text. */
    private fun tapMore() {
        semanticsNodes(app.navController.getCurrentFragment()!!.requireView()).last {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && SemanticsProperties.Text !in it.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
        frame()
    }

    /** Taps the view that shows [text] under [root], by its nearest parent that takes taps. */
    private fun tapView(root: View, text: String) {
        until { find(root, text) != null }
        var view = find(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        frame()
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        view is TextView && view.text.toString() == text -> view
        else -> null
    }

    /** What the current screen shows: its views' texts and its Compose nodes' texts. */
    private fun texts(): List<String> = app.navController.getCurrentFragment()!!.requireView().let { root ->
        viewTexts(root) + semanticsNodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Frames of the app until [done] holds (20 s of its clock at most). */
    private fun until(done: () -> Boolean) {
        repeat(400) { if (!done()) frame() }
        assertTrue("not shown on ${app.navController.getCurrentFragment()}: ${runCatching { texts() }.getOrNull()}", done())
    }

    /** A frame: the app's clock goes on and its screen is drawn. */
    private fun frame() {
        settle(1)
        app.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }
}
