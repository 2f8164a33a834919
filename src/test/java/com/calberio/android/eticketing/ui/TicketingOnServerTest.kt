package com.calberio.android.eticketing.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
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
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.views.MainCalbeRio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.time.Duration

/**
 * E-ticketing for a signed-in user, with the ticketing modules that the app loads by the feature's class name: the
 * wallet screen's tickets, the purchase history, and a purchase up to the payment page, where the payment provider refuses payment.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingOnServerTest {

    private lateinit var standIn: BackendStandIn
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
        loadKoinModules((Class.forName(Ticketing.Core.koinModule).getDeclaredConstructor().newInstance() as KoinModuleInterface).koinModules())
        val app = RuntimeEnvironment.getApplication()
        // The device's id, which a device always has and Robolectric leaves unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The phone is online: its network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val user = standIn.network.users.first()
        runBlocking {
            koin.get<LoginUserUseCase>()(user.email, user.password, null)
            // The ticketing profile that the user chose earlier.
            koin.get<EticketProfileDao>().saveProfile(EticketProfileEntity(1L, "support", user.firstName, user.lastName, user.email))
        }
    }

    @After
    fun stop() = standIn.stop()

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
        assertEquals(mapOf("Ten trips" to 2), standIn.network.ticketOrders.single().quantities.mapKeys { it.key.label })

        // The payment page: the provider refuses payment, sending the page to the rejection address.
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        val page = PaymentWebViewFragment.newInstance(forms.single())
        activity.navController.navigate(page)
        settle()
        val providerPage = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(forms.single().formUrl!!).build()).execute()
        assertTrue(page.onPageRequested(providerPage.header("Location")!!))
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
