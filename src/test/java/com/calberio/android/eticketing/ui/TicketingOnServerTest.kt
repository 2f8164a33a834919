package com.calberio.android.eticketing.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.data.evidences.EvidenceItem
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.android.eticketing.ui.evidences.EvidencesListFragment
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel
import com.calberio.android.eticketing.ui.home.ContractDetailsViewModel
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileViewModel
import com.calberio.android.eticketing.ui.profile.CreateTicketingProfileViewModel
import com.calberio.android.eticketing.ui.validation.ConfirmValidationViewModel
import com.calberio.android.eticketing.util.isOnline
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
import com.calberio.menu.menu.domain.MenuTargets
import com.`is`.android.koin.settle
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.idleUntil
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

/**
 * E-ticketing for a signed-in user, with the ticketing modules that the app loads by the feature's class name: the
 * wallet screen's tickets, a ticket's details and its validation, the purchase and validation histories, the proofs sent
 * for the ticketing profile (the menu's entry), the ticketing profiles, and a purchase up to the payment page, where the
 * payment provider refuses payment.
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
        val wallet = showWallet()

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

    @Test
    fun aTicketsDetailsShowTheTripsItHasLeft() {
        val details = contractDetails(12)

        assertEquals(listOf<Any>("Ten trips", 3), details.state.value.contract!!.let { listOf(it.name, it.remainingTickets) })
    }

    @Test
    fun aValidatedTicketUsesUpATripOfTheContract() {
        val details = contractDetails(12)

        validate(details)

        assertEquals(12, details.validateTicketState.value.success?.first)
        assertEquals(2, standIn.network.users.first().ticketContracts.single { it.id == 12 }.remaining)
    }

    @Test
    fun aTicketWhoseTripsWereUsedUpMeanwhileIsRefused() {
        val details = contractDetails(12)
        // Its last trips were used on another phone since the details were shown.
        standIn.network.users.first().ticketContracts.single { it.id == 12 }.remaining = 0

        validate(details)

        assertEquals(R.string.mTicket_offer_deactivated, details.validateTicketState.value.error?.message)
    }

    @Test
    fun theValidationHistoryListsEachValidationUnderItsDay() {
        // The history opens from the wallet, whose tickets are fetched with their validations.
        showWallet()
        val history = koin.get<ValidationHistoryViewModel>()

        idleUntil { history.state.value.items.isNotEmpty() }

        val (day, validation) = history.state.value.items
        assertTrue(day is HistoryItem.Header)
        assertEquals(listOf<Any>("Ten trips", 1, "GATE-TOWN-HALL"), (validation as HistoryItem.Validation).let { listOf(it.name, it.nb, it.proof) })
    }

    @Test
    fun theMenusEvidencesEntryListsTheProofsSentForTheProfile() {
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        val entry = MenuTargets.ticketingEvidences.fragmentNavigation!!

        activity.navController.navigate(entry.fragment, entry.bundle)
        settle()

        val evidences = (activity.navController.getCurrentFragment() as EvidencesListFragment).viewModel
        idleUntil { evidences.state.value.evidences.isNotEmpty() }

        val proof = evidences.state.value.evidences.single() as EvidenceItem.UploadedEvidenceItem
        assertEquals(listOf<Any>("Student card", EvidenceItem.UploadedEvidenceItem.Status.VALIDATED), listOf(proof.name, proof.status))
    }

    @Test
    fun aNewTicketingProfileIsListedAndChosen() {
        val profiles = koin.get<ChooseTicketingProfileViewModel>()
        idleUntil { profiles.state.value.profiles.isNotEmpty() }
        val form = koin.get<CreateTicketingProfileViewModel>()
        form.updateFirstName("Lea")
        form.updateLastname("Lovelace")

        form.createOrUpdateProfile(null)
        idleUntil { form.createState.value.success }
        profiles.loadProfiles(refreshing = true)
        idleUntil { profiles.state.value.profiles.size == 3 }
        val lea = profiles.state.value.profiles.single { it.fullName == "Lea Lovelace" }
        profiles.saveCurrentSelectedProfile(lea.id)
        idleUntil { profiles.profileSelected.value != null }

        assertTrue(lea.isEditable)
        assertEquals(lea.id, runBlocking { koin.get<EticketProfileDao>().getProfile()?.id })
    }

    /** The wallet screen, once it lists the user's tickets. */
    private fun showWallet() = koin.get<PortfolioViewModel>().also { wallet ->
        wallet.availableContracts.observeForever { }
        idleUntil { wallet.availableContracts.value.orEmpty().isNotEmpty() }
    }

    /** The details of the user's contract [id], as the wallet opens them. */
    private fun contractDetails(id: Int): ContractDetailsViewModel {
        showWallet()
        return koin.get<ContractDetailsViewModel> { parametersOf(SavedStateHandle(mapOf("argContractId" to id))) }.also { details ->
            idleUntil { details.state.value.contract != null && details.getUserId() != null }
        }
    }

    /**
     * The details' validate button, and what the screens do next as ContractDetailsFragment joins them: the validation
     * gesture (automatic) opens the confirmation screen, whose button confirms; the details then validate what it gives.
     */
    private fun validate(details: ContractDetailsViewModel) {
        val app = RuntimeEnvironment.getApplication()
        val offline = app.resources.getBoolean(R.bool.has_offline_validation)
        details.validationState.observeForever { event ->
            val state = event.contentIfNotHandled ?: return@observeForever
            if (state.request == ValidationGesture.Type.AUTO) koin.get<ConfirmValidationViewModel>().doValidate()
            state.validationSuccess?.let { details.validateTicket(it, offline) }
        }
        details.doRequestValidation(app.isOnline(), offline, details.state.value.contract!!)
        idleUntil { details.validateTicketState.value.let { it.success != null || it.error != null } }
    }
}
