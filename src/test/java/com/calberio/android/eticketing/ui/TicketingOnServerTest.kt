package com.calberio.android.eticketing.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import androidx.preference.PreferenceManager
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.android.eticketing.ui.payments.PaymentWebViewFragment
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryViewModel
import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel
import com.calberio.android.eticketing.ui.resumes.BuyBasket
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.core.feature.ticketing.Ticketing
import com.calberio.core.koin.KoinModuleInterface
import com.`is`.android.Parameters
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.views.MainCalbeRio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.BackendStandIn
import standin.server.StandInDispatcher
import java.net.InetAddress
import java.time.Duration

/**
 * E-ticketing for a signed-in user, with the ticketing modules that the app loads by the feature's class name: the
 * wallet screen's tickets, the purchase history, and a purchase up to the payment page, where the payment provider refuses payment. The
 * backend stand-in has no ticketing endpoints (InstantTicketing/v3/); this test's server answers those, as the
 * ticketing server would, and hands every other request to the stand-in's routes.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingOnServerTest {

    private lateinit var standIn: BackendStandIn
    private val server = MockWebServer()
    private val purchases = mutableListOf<String>()
    private val koin get() = GlobalContext.get()

    private val product = """{"id":"5","label":"Ten trips","description":"10 trips","imgUrl":"","maxNumberOfProduct":4,
        "minNumberOfProduct":0,"orderForDisplay":0,"numberOfTickets":10,"priceIncludingTaxes":{"amount":1490,"currency":"EUR"},
        "productType":"TICKET","providerId":"p","additionalData":{},"rightEvidences":[]}"""

    private fun ticketing(path: List<String>, request: RecordedRequest): MockResponse? = when {
        path == listOf("options") -> json("""{"parameters":{"FINE_ACTIVE":false,"TICKETING_ACTIVE":true}}""")
        path == listOf("ticketing", "authentication") -> json("""{"ticketingUserAuthenticated":true,"defaultValidationDuration":3600}""")
        path == listOf("ticketing", "contracts") && request.method == "GET" ->
            json("""{"contracts":[{"id":12,"status":"ACTIVE","remainingTickets":3,"activeTickets":1,"validationMethod":"SCAN_QRCODE","product":$product}]}""")
        path == listOf("ticketing", "contracts", "history") -> json("""{"contracts":[{"id":11,"status":"EXPIRED",
            "creationDate":"2026-11-30T08:15:00Z","remainingTickets":0,"activeTickets":0,"validationMethod":"SCAN_QRCODE","product":$product}]}""")
        path == listOf("ticketing", "validations") -> json("""{"latestValidations":[]}""")
        path == listOf("ticketing", "products") -> json("""{"products":[$product]}""")
        path == listOf("ticketing", "products", "totalPrice") -> json("""{"priceIncludingTaxes":{"amount":2980,"currency":"EUR"}}""")
        path == listOf("ticketing", "paymentMeans") -> json("""{"savedCards":[]}""")
        // The purchase opens the payment provider's page, which sends the user back to one of these addresses.
        path == listOf("ticketing", "contracts") && request.method == "POST" -> {
            purchases += request.body.readUtf8()
            val pay = server.url("/pay/").toString()
            json("""{"paymentState":"PAYMENT_FROM_WEBVIEW","contentType":"URL","formUrl":"${pay}form",
                "successUrl":"${pay}paid","rejectedUrl":"${pay}unpaid","cancelUrl":"${pay}cancel"}""")
        }
        else -> null
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
        loadKoinModules((Class.forName(Ticketing.Core.koinModule).getDeclaredConstructor().newInstance() as KoinModuleInterface).koinModules())
        val routes = StandInDispatcher(standIn.network)
        val networkPath = listOf("InstantTicketing", "v3", "networks", standIn.network.id.toString())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.pathSegments
                return (if (path.take(4) == networkPath) ticketing(path.drop(4), request) else null) ?: routes.dispatch(request)
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        val app = RuntimeEnvironment.getApplication()
        // The device's id, which a device always has and Robolectric leaves unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The phone is online: its network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        listOf(PreferenceManager.getDefaultSharedPreferences(app), Parameters.getSharedPreferences(app)).distinct()
            .forEach { it.edit().putString(BackendStandIn.ADDRESS_KEY, server.url("/").toString()).commit() }
        val user = standIn.network.users.first()
        runBlocking {
            koin.get<LoginUserUseCase>()(user.email, user.password, null)
            // The ticketing profile that the user chose earlier.
            koin.get<EticketProfileDao>().saveProfile(EticketProfileEntity(1L, "support", user.firstName, user.lastName, user.email))
        }
    }

    @After
    fun stop() {
        server.shutdown()
        standIn.stop()
    }

    @Test
    fun theWalletScreenListsTheUsersTickets() {
        val wallet = koin.get<PortfolioViewModel>()
        wallet.availableContracts.observeForever { }

        idleUntil { wallet.availableContracts.value.orEmpty().isNotEmpty() }

        assertEquals(listOf(12 to "Ten trips"), wallet.availableContracts.value!!.map { it.id to it.name })
    }

    @Test
    fun thePurchaseHistoryListsEachPurchaseUnderItsDay() {
        val history = koin.get<PurchaseHistoryViewModel>()

        idleUntil { history.state.value.items.isNotEmpty() }

        val (day, purchase) = history.state.value.items
        assertTrue(day is HistoryItem.Header)
        assertEquals(listOf("Ten trips", 1490), (purchase as HistoryItem.Purchase).let { listOf(it.name, it.price.amount) })
    }

    @Test
    fun aTicketBoughtUpToThePaymentPageEndsUnpaidWhenTheProviderRefusesIt() {
        val catalogue = koin.get<BuyTicketsViewModel> { parametersOf(SavedStateHandle()) }
        var products = emptyList<BuyItem>()
        CoroutineScope(Dispatchers.Main).launch { catalogue.productList.collect { products = it } }
        val baskets = mutableListOf<BuyBasket>()
        catalogue.getBasket().observeForever { baskets += it.peekContent() }
        idleUntil { products.isNotEmpty() }

        catalogue.onProductQuantityChanged(products.single() as BuyItem.BuyItemWithPrice, 2)
        idleUntil { products.single().let { it is BuyItem.BuyItemWithPrice && it.quantity == 2 } }
        catalogue.computeTotalPrice()
        idleUntil { baskets.isNotEmpty() }
        assertEquals(2980, baskets.single().price)

        val summary = koin.get<ResumePaymentViewModel>()
        val forms = mutableListOf<PaymentForm>()
        summary.paymentFormEvent.observeForever { forms += it.peekContent() }
        summary.initWith(baskets.single())
        summary.acceptConditions.set(true)
        summary.purchase()
        idleUntil { forms.isNotEmpty() }
        assertTrue(purchases.single().contains("\"quantity\":2"))

        // The payment page: the provider answers unpaid, sending the page to the rejection address.
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        val page = PaymentWebViewFragment.newInstance(forms.single())
        activity.navController.navigate(page)
        settle()
        assertTrue(page.onPageRequested(forms.single().rejectedUrl!!))
        settle()

        val outcome = activity.navController.getCurrentFragment() as PaymentConfirmationFragment
        assertEquals(PaymentResultStatus.PAYMENT_FAILURE, outcome.viewModel.state)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
