/*
 * Runs the app under Robolectric against a backend that start creates and stop ends for each test.
 * The first two tests launch MainCalbeRio with an intent from the private shortcut helper and
 * check the screen that the shortcut's JSON action leads to. The go-to-location action opens the
 * route screen with a filled journey request. The add-expense action shows the missing-documents
 * title. The third test checks that a pending fragment-result wait completes once its screen is
 * left with back and the app then closes.
 */
package com.calberio.instantbase.actions

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.location.model.AndroidLocation
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi
import com.calberio.model.payment.Iban
import com.calberio.model.payment.PaymentDocument
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.route.ui.RouteFragment
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import com.google.gson.Gson
import com.ncapdevi.fragnav.findBottomSheetFlowController
import com.ncapdevi.fragnav.findNavController
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.koin.untilShown
import com.`is`.android.views.MainCalbeRio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import java.time.Duration

/**
 * A server action that an app shortcut holds runs once a new user has passed the start's privacy step: MainCalbeRio
 * hands the shortcut's intent to AppShortcutIntentHandler, and ServerActionRepository to the action's handler; a link
 * that is no shortcut goes to the deep links (AppLinksJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class ServerActionsTest {

    /**
     * Reassigned in start before each test, so each test works against its own backend instance,
     * which stop ends afterwards.
     */
    private lateinit var server: BackendStandIn
    /**
     * The first test compares this value by equality with the POI in the journey request, so its
     * id, name and coordinates must come through the Gson round trip unchanged.
     */
    private val museum = Poi("POI_MUSEUM", "Museum", 47.2104, 3.1170)

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aGoToLocationShortcutOpensTheJourneySearchToThePlace() {
        // The phone's last fix, at the Town Hall stop.
        GlobalContext.get().get<FusedLocationClient>().lastKnownLocation = AndroidLocation.wrap(
            Location("gps").apply { latitude = 47.2100; longitude = 3.1160; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() }
        )

        // The type name is used twice by shortcut: once as the URI path and once as the
        // action_type query parameter, next to the Gson-serialised action.
        val activity = launchApp(shortcut("GoToLocation", Gson().toJson(Action.Core.GoToLocation(Action.Type.PRIMARY, true, 0, museum))))
        untilShown(activity) { it is RouteFragment }

        val route = activity.navController.getCurrentFragment() as RouteFragment
        // The route screen shows its request once it has set up its tabs.
        val destination = { route.toolbarBinding?.toButton?.text.toString() }
        // Polls for at most 10 seconds of wall time. Each round advances the paused main looper by
        // 100 ms and sleeps 20 ms. If the loop times out, the assertion reports the last text it
        // saw.
        val end = System.currentTimeMillis() + 10_000
        while (!destination().contains("Museum") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(destination(), destination().contains("Museum"))
        // The origin is checked by its id, MY_POSITION, and not by the coordinates of the fix set
        // above.
        val request = route.viewModel.journeyRequestLiveData.value!!
        assertEquals(museum, request.to?.poi)
        assertEquals("MY_POSITION", request.from?.poi?.id)
    }

    @Test
    fun anAddExpenseShortcutAsksForTheIdentityProofOfAUserWithTwoIbansAndNone() {
        // Her payment documents: two IBANs, both checked, and no identity proof.
        val documents = listOf<PaymentDocument>(Iban("1", status = PaymentDocumentStatus.OK), Iban("2", status = PaymentDocumentStatus.OK))
        // Loaded into the running Koin graph before launch, so the add-expense handler reads a
        // single Data emission holding two OK IBANs and no identity document.
        loadKoinModules(module {
            single<GetDocumentsUseCase> {
                object : GetDocumentsUseCase {
                    override fun invoke() = flowOf(StoreResponse.Data(documents, ResponseOrigin.Fetcher))
                }
            }
        })

        val activity = launchApp(shortcut("AddExpense", Gson().toJson(Action.MaasPro.AddExpense(Action.Type.PRIMARY, true, 0, emptyList()))))
        val missing = activity.getString(com.calberio.core.R.string.maaspro_error_expenses_kyc_missing_documents_title)
        // Settling repeats until the missing-documents title shows, and reaching it is the whole
        // check.
        settleUntil { missing in shownTexts(activity) }
    }

    @Test
    fun aScreenLeftWithoutAResultEndsTheWaitForItWhenTheAskingScreenCloses() {
        val activity = launchApp()
        val home = activity.navController.getCurrentFragment() as HomeFragment
        // Built by hand from the home fragment, which also serves as the location-permission and
        // QR-scan provider.
        val navigation = NavigationBundle(
            lifecycleCoroutineScope = home.lifecycleScope,
            navController = home.findNavController(),
            bottomSheetController = home.findBottomSheetFlowController(),
            activity = activity,
            context = activity,
            locationPermission = home,
            qrCodeScan = home,
            fragment = home
        )
        // The home waits for the around-me options' result, which the user leaves with back, setting none.
        val waiting = home.lifecycleScope.launch {
            // Suspends in the home's lifecycle scope until the options fragment answers under the
            // around-me-options key. The identity mapper returns the result unchanged.
            navigation.getResultFromFragment(AroundMeOptionsFragment::class.java.name, "around-me-options") { it }
        }
        untilShown(activity) { it is AroundMeOptionsFragment }
        // Back leaves the options screen without a result, so nothing resolves the wait at this
        // point.
        activity.onBackPressedDispatcher.onBackPressed()
        untilShown(activity) { it is HomeFragment }
        // Closing the app destroys the home and cancels its lifecycle scope. Job.isCompleted is
        // also true for a cancelled job, and the assertion relies on that.
        closeApp()
        assertTrue(waiting.isCompleted)
    }

    /** The intent of a dynamic shortcut, as AppShortcutUpdater builds it from the layout's shortcut action. */
    private fun shortcut(actionType: String, json: String) = Intent(
        "app/shortcut",
        Uri.Builder().scheme("https").authority("actions.example").path(actionType)
            .appendQueryParameter("action", json).appendQueryParameter("action_type", actionType).build()
    ).setClass(RuntimeEnvironment.getApplication(), MainCalbeRio::class.java)
}
