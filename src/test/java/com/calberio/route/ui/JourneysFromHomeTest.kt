package com.calberio.route.ui

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calberio.core.util.features.Search
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.instantbase.model.trip.results.pathinfo.Via
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo
import com.calberio.instantbase.model.trip.results.step.BikeStep
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.ui.settings.JourneySettingsFragment
import com.calberio.search.ui.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.idleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.launchAppAgain
import com.`is`.android.koin.scrollToEnd
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.shownView
import com.`is`.android.koin.tap
import com.`is`.android.koin.touch
import com.`is`.android.koin.untilShown
import com.`is`.android.nornetor.domain.feedback.notification.GuidingNotificationHelper
import com.`is`.android.nornetor.domain.feedback.notification.GuidingService
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.guiding.GuidingFragment
import com.`is`.android.views.guiding.steps.GuidingStepsFragment
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.timeline.view.BikeParkDetailsActivity
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike.TimelinePrivateBikeArrivalViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import standin.server.BackendStandIn
import java.util.Locale
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.R as HomeR
import com.calberio.route.R as RouteR
import com.calberio.search.R as SearchR
import com.`is`.android.R as AppR

/**
 * Journeys as a user plans them from the home: its search card opens the search, where the arrival then the
 * departure are picked; the route screen shows each tab's journeys, asks again when an option changes, opens a
 * result's roadmap, whose favourite star saves the journey for the home (a second tap takes it off), and a bike
 * journey's roadmap starts the guidance, which follows the phone to the arrival.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class JourneysFromHomeTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        closeApp()
        server.stop()
    }

    @Test
    fun aJourneyIsPlannedFromTheHomeSearch() {
        val activity = launchApp()
        val search = openSearch(activity)
        // A place that the network doesn't know finds nothing.
        search.type("Zzz")
        idleUntil { "No results" in shownTexts(search) }
        planMuseumToMarket(activity, search)
        // From Museum to Market: the transport tab lists the tram's journeys, each leaving and arriving.
        val texts = shownTexts(activity)
        assertTrue(texts.toString(), texts.any { "Museum" in it } && texts.any { "Market" in it })
        assertTrue(texts.toString(), departures(activity.window.decorView).size >= 2)
        // Later asks the journeys that leave after the ones shown: the tab lists the next departures.
        val shown = departures(page(activity, "TRANSPORT"))
        val later = activity.findViewById<TextView>(AppR.id.goLaterButton)
        settleUntil { later.isShown && later.width > 0 }
        assertEquals(activity.getString(AppR.string.route_go_later), later.text)
        touch(later)
        idleUntil { departures(page(activity, "TRANSPORT")).let { it.isNotEmpty() && it.none(shown::contains) } }
        // Swapping the ends, where the toolbar shows the swap, asks the journeys from Market.
        touch(activity.findViewById(RouteR.id.swap))
        settle()
        idleUntil { shownTexts(activity).any { activity.getString(CoreR.string.route_toolbar_departure_label) in it && "Market" in it } }
    }

    @Test
    fun aJourneySearchLeftWithBackEndsWithNoJourney() {
        val activity = launchApp()
        val asked = CoroutineScope(Dispatchers.Main).async { Search.getFromToPoi(activity) }
        settle()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The user leaves the search with back, having picked nothing.
        search.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(asked.isCompleted)
        assertNull(runBlocking { asked.await() })
    }

    @Test
    fun anOptionChangedAsksTheJourneyAgain() {
        val activity = launchApp()
        planMuseumToMarket(activity, openSearch(activity))
        val bike = tabs(activity)[2]
        // Options ends the date's row, wholly on the screen.
        val options = activity.findViewById<View>(RouteR.id.options)
        assertTrue(IntArray(2).also(options::getLocationInWindow)[0] + options.width <= activity.window.decorView.width)
        tap(activity, "Options")
        untilShown(activity) { it is JourneySettingsFragment }
        settle()
        // A slower cyclist: the bike tab's journey, asked again, takes longer.
        tap(activity, activity.getString(CoreR.string.pref_bike_speed))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(0), 0, 0) }
        activity.onBackPressedDispatcher.onBackPressed()
        untilShown(activity) { it is RouteFragment }
        idleUntil { minutes(tabs(activity)[2]) > minutes(bike) }
    }

    @Test
    fun aJourneySavedFromItsRoadmapIsFoundAgainOnTheHome() {
        var activity = launchApp()
        openFirstTransportRoadmap(activity)
        // The roadmap shows the journey's steps: from Museum, the T1 from Town Hall.
        val texts = shownTexts(activity)
        assertTrue(texts.toString(), "T1" in texts && texts.any { it.endsWith("Museum") })
        // Its toolbar's favourite action keeps the journey among the saved journeys, and its star shows it saved.
        assertEquals(DesignR.drawable.ic_add_fav_off, star(activity))
        tap(activity, activity.getString(AppR.string.favorite), wait = 40)
        idleUntil { savedJourneys().size == 1 }
        idleUntil { star(activity) == DesignR.drawable.ic_add_fav_on }
        // Back on the home, its saved journeys panel lists it above the recent journeys, also once the app starts again.
        untilShown(activity) { (it is HomeFragment).also { home -> if (!home) activity.onBackPressedDispatcher.onBackPressed() } }
        savedOnTheHome(activity)
        activity = launchAppAgain()
        savedOnTheHome(activity)
        // It opens its roadmap again, which shows it saved.
        click(activity, "Museum")
        untilShown(activity) { it is RoadMapFragment }
        idleUntil { "T1" in shownTexts(activity) }
        idleUntil { star(activity) == DesignR.drawable.ic_add_fav_on }
        // A second tap on its star takes it off the saved journeys, and off the home.
        tap(activity, activity.getString(AppR.string.favorite))
        idleUntil { savedJourneys().isEmpty() && star(activity) == DesignR.drawable.ic_add_fav_off }
        untilShown(activity) { (it is HomeFragment).also { home -> if (!home) activity.onBackPressedDispatcher.onBackPressed() } }
        settleUntil { activity.getString(CoreR.string.home_bottom_sheet_header_recent_journeys) in shownTexts(activity) }
        assertFalse(activity.getString(CoreR.string.home_bottom_sheet_header_favorite_journeys) in shownTexts(activity))
    }

    /** The home lists the saved journey from Museum to Market under its saved journeys, and under its recent ones. */
    private fun savedOnTheHome(activity: MainCalbeRio) {
        val saved = activity.getString(CoreR.string.home_bottom_sheet_header_favorite_journeys)
        settleUntil { saved in shownTexts(activity) }
        val texts = shownTexts(activity).dropWhile { it != saved }
        assertEquals(texts.toString(), listOf("Museum", "Market"), texts.drop(1).take(2))
        val recent = activity.getString(CoreR.string.home_bottom_sheet_header_recent_journeys)
        scrollToEnd(activity)
        settleUntil { "Museum" in shownTexts(activity).dropWhile { it != recent } }
    }

    /** The journeys saved as favourites. */
    private fun savedJourneys() = runBlocking { GlobalContext.get().get<JourneyRepository>().getFavoriteJourneys() }

    /** The drawable of the star that the roadmap's toolbar shows on its favourite action. */
    private fun star(activity: MainCalbeRio) =
        shadowOf((shownView(activity.window.decorView, activity.getString(AppR.string.favorite)) as TextView).compoundDrawables[0]).createdFromResId

    @Test
    fun aBikeJourneysGuidanceFollowsThePhoneToMarket() {
        // The phone stands at the Museum and lets the app follow it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.simulateLocation(fix(47.2104, 3.1170))
        val activity = launchApp()
        planMuseumToMarket(activity, openSearch(activity))
        touch(activity.findViewById<TabLayout>(RouteR.id.tabLayout).getTabAt(2)!!.view)
        settle(40)
        idleUntil { departures(page(activity, "BIKE")).isNotEmpty() }
        tap(page(activity, "BIKE"), departures(page(activity, "BIKE")).first())
        untilShown(activity) { it is RoadMapFragment }
        settle(40)
        tap(activity, AppR.id.go_guiding_roadmap)
        untilShown(activity) { it is GuidingFragment }
        // The guidance shows its one step on the screen: cycling to Market.
        fun steps() = (activity.navController.getCurrentFragment() as GuidingFragment).childFragmentManager.fragments
            .filterIsInstance<GuidingStepsFragment>().singleOrNull()?.view
        idleUntil { steps()?.let { steps -> shownTexts(steps).any { it.endsWith("Market") } } == true }
        val step = shownView(steps()!!, shownTexts(steps()!!).first { it.endsWith("Market") })!!
        val bottom = IntArray(2).also(step::getLocationInWindow)[1] + step.height
        assertTrue("$bottom", step.height > 0 && bottom <= activity.window.decorView.height)
        // Started, the guidance follows the phone cycled along the route: south to the corner, where it turns right,
        // then west to Market, where it has arrived.
        tap(activity, activity.getString(AppR.string.nornetor_start_guidance), wait = 100)
        // The speech engine that the start set up reports that it is ready in the phone's language, as a device's
        // engine does (the host's never reports by itself); what the guidance said meanwhile is spoken at its retry.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        settle(130)
        val icons = mutableListOf<Int>()
        val instructions = listOf(47.2104 to 3.1170, 47.2052 to 3.1170, 47.2050 to 3.1100, 47.2050 to 3.1081).map { (lat, lon) ->
            gps.simulateLocation(fix(lat, lon))
            settle(5)
            icons += shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().smallIcon.resId
            instruction(app)
        }
        // The first turn right shows in the notification with the notification's arrow, not the watch's.
        assertEquals(AppR.drawable.gv_ic_instruction_type_arrow_right_notif, icons.first())
        assertEquals(listOf("600m Turn right", "22m Turn right", "150m You have arrived", "7m You have arrived"), instructions)
        // Its voice first told of the ride, then the way to head, on the cycleway; at Market, it tells of the arrival.
        val voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Let's go", voice.spokenTextList[0].substringBefore(":"))
        assertEquals("Head South on Cycleway, then", voice.spokenTextList[1])
        assertEquals(app.getString(fr.nornetor.core.R.string.gv_navigation_reached_destination), voice.lastSpokenText)
    }

    @Test
    fun aRoadmapStepRowShowsItsHeaderAgainAfterAWalkAfterTheTram() {
        // A row of the roadmap bound to the walk that follows the tram hides its header; reused for the bus, it shows it.
        val activity = launchApp()
        val row = TimelineBasicStepViewHolder(FrameLayout(activity))
        row.bindItem(Step().apply { mode = Modes.WALK; previousMode = Modes.TRAM; departureHour = "08:10" }, TimelineStates(), null)
        assertEquals(View.GONE, row.stepHeaderTitle.visibility)
        row.bindItem(Step().apply { mode = Modes.BUS; departureHour = "08:15" }, TimelineStates(), null)
        assertEquals(View.VISIBLE, row.stepHeaderTitle.visibility)
    }

    @Test
    fun aRoadmapWalkToAnEntryTellsTheEntryToTake() {
        // A row of the roadmap bound to the walk that enters the metro by its entry B tells to take that entry.
        val activity = launchApp()
        val row = TimelineBasicStepViewHolder(FrameLayout(activity))
        row.bindItem(Step().apply { mode = Modes.WALK; departureHour = "08:10"; via = Via(2, "B", false) }, TimelineStates(), null)
        assertEquals(listOf(activity.getString(CoreR.string.take_entry), "B"), listOf(row.viaDirectionTitle?.text, row.viaDirectionText?.text).map { it.toString() })
        // It shows whether or not the app has an icon for it.
        assertEquals(View.VISIBLE, row.viaDirectionLayout?.visibility)
    }

    @Test
    fun aRoadmapStepRowShowsAnExitAboveItsStepAfterAnEntryBelowIt() {
        // A row bound to the walk to an entry shows the entry under its step; reused for the walk from an exit, it shows
        // the exit above its step again.
        val activity = launchApp()
        val row = TimelineBasicStepViewHolder(FrameLayout(activity))
        row.bindItem(Step().apply { mode = Modes.WALK; departureHour = "08:10"; via = Via(2, "B", false) }, TimelineStates(), null)
        row.bindItem(Step().apply { mode = Modes.WALK; previousMode = Modes.TRAM; departureHour = "08:25"; via = Via(3, "C", true) }, TimelineStates(), null)
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.itemView.layout(0, 0, row.itemView.measuredWidth, row.itemView.measuredHeight)
        val exit = row.viaDirectionLayout!!
        assertTrue("${exit.top}-${exit.bottom} ${row.stepFrameLayout.top}", exit.height > 0 && exit.bottom <= row.stepFrameLayout.top)
    }

    @Test
    fun aJourneyLeavingNowIsAskedAgainWithNoArrivalTime() {
        // The roadmap of a journey that leaves now asks it again (another stand, park or bike park) from its trip, which
        // has a departure time and no arrival time.
        val activity = launchApp()
        openFirstTransportRoadmap(activity)
        val trip = Contents.get().tripParameters
        assertNull(trip.getArrivalTime(false))
        assertTrue(JourneysParametersRequest.Builder().tripParameter(activity, trip).build().valid())
    }

    @Test
    fun aBikeParkPickedForTheRoadmapChangesItsBikePark() {
        val activity = launchApp()
        openFirstTransportRoadmap(activity)
        // The bike park picker that the roadmap started gives back the park the user picked; the roadmap changes to it.
        val park = BikePark().apply { id = "BIKEPARK:7"; name = "Market bike park" }
        (activity.navController.getCurrentFragment() as RoadMapFragment).onActivityResult(
            TimelinePrivateBikeArrivalViewHolder.CHANGE_BIKE_PARK_REQUEST_CODE,
            BikeParkDetailsActivity.CHANGE_CHANGE_BIKE_PARK_RESULT_CODE,
            Intent().putExtra(BikeParkDetailsActivity.INTENT_CHANGE_BIKE_PARK, park),
        )
        settle()
        assertEquals(activity.getString(CoreR.string.change_bike_park), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDriveBetweenTwoRidesKeepsItsOwnSectionsOnceItsJourneyIsDrawn() {
        // A ride, a drive, then a ride again, each with its one section of cycleway or road, drawn on the roadmap's map.
        fun section(value: String) = Gson().fromJson("""{"shape":"_p~iF~ps|U_ulLnnqC","distanceFromStart":0,"value":"$value"}""", SectionInfo::class.java)
        fun <T : ExtendedInfoStep> T.on(mode: Modes, value: String) = apply { transport = Transport.Mode(mode); sectionInfos = mutableListOf(section(value)) }
        val drive = CarStep().on(Modes.CAR, "road")
        val shape = TripShapeV2()
        shape.buildShape(RuntimeEnvironment.getApplication(), listOf(BikeStep().on(Modes.BIKE, "cycleway"), drive, BikeStep().on(Modes.BIKE, "lane")), false, false)
        // The drive keeps its one section; the shape holds the three, in the journey's order.
        assertEquals(listOf(section("road")), drive.sectionInfos)
        assertEquals(listOf("cycleway", "road", "lane").map(::section), shape.extendedPathSectionInfos)
    }

    @Test
    fun theGuidanceServiceStartedWithNothingToGuideGoesForegroundBeforeItStops() {
        // Started in the foreground as a paused guidance starts it, once without the location and once with no guidance
        // running: the system kills the app unless it goes foreground, so it does, then stops.
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, GuidingService::class.java).setAction(GuidingService.Command.START)
        repeat(2) { granted ->
            if (granted == 1) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val service = shadowOf(Robolectric.buildService(GuidingService::class.java, start).create().startCommand(0, 1).get())
            assertEquals(GuidingNotificationHelper.INSTRUCTIONS_NOTIFICATION_ID, service.lastForegroundNotificationId)
            assertTrue(service.isStoppedBySelf)
        }
    }

    /** The guidance's notification of its next instruction: the distance to it, then the instruction. */
    private fun instruction(app: Application) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().extras.let {
            it.getCharSequence(Notification.EXTRA_TITLE).toString() + " " + it.getCharSequence(Notification.EXTRA_BIG_TEXT)!!.lines().first()
        }

    private fun fix(lat: Double, lon: Double) =
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }

    private fun minutes(tab: String) = tab.substringBefore(' ').toInt()

    /** The tabs' values (each tab's quickest journey). */
    private fun tabs(activity: MainCalbeRio) = activity.findViewById<TabLayout>(RouteR.id.tabLayout).let { tabs ->
        (0 until tabs.tabCount).map { shownTexts(tabs.getTabAt(it)!!.view).joinToString() }
    }

    /** The departure times that [view] shows (a journey each). */
    private fun departures(view: View) = shownTexts(view).filter { it.matches(Regex("\\d\\dh\\d\\d")) }

    /** The results list of the route screen's tab of [itinerary]. */
    private fun page(activity: MainCalbeRio, itinerary: String): View =
        (activity.navController.getCurrentFragment() as RouteFragment).childFragmentManager.fragments
            .first { it.arguments?.getString("com.calberio.route.ui.result.ResultFragment.intent-itinerary") == itinerary }.requireView()

    /** The search screen that the home's search card opens. */
    private fun openSearch(activity: MainCalbeRio): SearchActivity {
        activity.findViewById<View>(HomeR.id.goToClickZone).performClick()
        settle()
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    /** Market picked as arrival, then Museum as departure: the route screen shows their journeys. */
    /** Plans from Museum to Market and opens the roadmap of the transport tab's first journey. */
    private fun openFirstTransportRoadmap(activity: MainCalbeRio) {
        planMuseumToMarket(activity, openSearch(activity))
        tap(page(activity, "TRANSPORT"), departures(page(activity, "TRANSPORT")).first())
        untilShown(activity) { it is RoadMapFragment }
        settle(40)
    }

    private fun planMuseumToMarket(activity: MainCalbeRio, search: SearchActivity) {
        search.type("Mark")
        search.pick("Market")
        search.type("Mus")
        search.pick("Museum")
        untilShown(activity) { it is RouteFragment }
        idleUntil { departures(activity.window.decorView).isNotEmpty() }
    }

    private fun SearchActivity.type(text: String) = findViewById<EditText>(SearchR.id.searchEditText).run {
        requestFocus()
        setText(text)
    }

    private fun SearchActivity.pick(name: String) {
        idleUntil { name in shownTexts(this) }
        tap(this, name)
    }
}
