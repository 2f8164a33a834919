package com.calberio.homearoundme.ui.home

import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.homearoundme.databinding.BannerCardItemBinding
import com.calberio.homearoundme.ui.home.adapter.bannerAdapter
import com.calberio.maps.MapKit
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker
import com.calberio.maps.model.Polygon
import com.calberio.model.core.data.transport.Banner
import com.calberio.search.ui.SearchActivity
import com.`is`.android.koin.click
import com.`is`.android.koin.fakeMapPart
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.idleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import com.`is`.android.sharedextensions.isAnyAccessibilityToolEnabledFlow
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR
import com.calberio.search.R as SearchR
import com.ncapdevi.fragnav.R as NavR
import com.`is`.android.R as AppR

/**
 * The home as a new user finds it: the banner in force (until closed), and a place added as home from its favourite
 * places' panel; started again behind another screen, it lands on the home once resumed. Its sheet button, shown while
 * an accessibility tool runs, follows the tools only while the home shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFromStartTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        closeApp()
        server.stop()
    }

    @Test
    fun aPlaceAddedAsHomeShowsOnTheHome() {
        val activity = launchApp()
        settle(40)
        // The unset home's "add" opens the form; its address opens the search, where Museum is picked, then "Valid".
        click(activity, activity.getString(CoreR.string.home_bottom_sheet_favorite_place_add))
        val form = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        form.findViewById<View>(AppR.id.adresse).performClick()
        settle()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        search.findViewById<EditText>(SearchR.id.searchEditText).run { requestFocus(); setText("Mus") }
        idleUntil { "Museum" in shownTexts(search) }
        tap(search, "Museum")
        form.findViewById<View>(AppR.id.buttonValid).performClick()
        idleUntil { form.isFinishing }

        settleUntil { shownTexts(activity).any { it.startsWith("Museum, Riverside") } }
        // It stays after a trip to another tab, which reads the favourites again (for a user not signed in, the server
        // has none to give).
        tap(activity, tab(activity, NavR.id.navigation_disruptions))
        tap(activity, tab(activity, NavR.id.navigation_home))
        settle(40)
        val texts = shownTexts(activity)
        assertTrue(texts.toString(), activity.getString(CoreR.string.home) in texts && texts.any { it.startsWith("Museum, Riverside") })
        // Only the unset work place still offers "add".
        assertEquals(texts.toString(), 1, texts.count { it == activity.getString(CoreR.string.home_bottom_sheet_favorite_place_add) })
    }

    @Test
    fun aPlacePickedOnceTheFormIsDestroyedLeavesTheFormAlone() {
        val activity = launchApp()
        settle(40)
        click(activity, activity.getString(CoreR.string.home_bottom_sheet_favorite_place_add))
        val controller = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val form = controller.get()
        form.findViewById<View>(AppR.id.adresse).performClick()
        settle()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // The system destroys the form behind its search (as it may, to free memory); Museum is then picked.
        controller.pause().stop().destroy()
        search.findViewById<EditText>(SearchR.id.searchEditText).run { requestFocus(); setText("Mus") }
        idleUntil { "Museum" in shownTexts(search) }
        tap(search, "Museum")
        settle()
        assertEquals("", form.findViewById<TextView>(AppR.id.adresse).text.toString())
    }

    @Test
    fun theBannerInForceShowsOnTheHomeUntilDismissed() {
        val activity = launchApp()
        settleUntil { "Works at Market" in shownTexts(activity) }
        // Next week's banner is not in force yet.
        assertFalse("Winter timetable" in shownTexts(activity))
        // Its close button, touched where it shows, takes it off the home.
        tap(activity, activity.getString(AppR.string.close))
        settleUntil { "Works at Market" !in shownTexts(activity) }
    }

    @Test
    fun startedAgainBehindAnotherScreenItLandsOnTheHomeOnceResumed() {
        launchApp()
        closeApp()
        // Started again but not resumed yet (as under a lock screen): its start flow is ready before its screen resumes.
        val started = Robolectric.buildActivity(MainCalbeRio::class.java).create().start().postCreate(null)
        settle()
        started.resume().visible()
        untilShown(started.get()) { it is HomeFragment }
        started.pause().stop().destroy()
    }

    @Test
    fun aDisruptionZonePickedInTheListStaysDrawnOnTheMap() {
        val activity = launchApp()
        untilShown(activity) { it is HomeFragment }
        val map = (activity.navController.getCurrentFragment() as HomeFragment).mapViewModel
        // The home's map, as a phone gives it: what it draws shows until it is removed.
        val shown = mutableListOf<Any>()
        MapKitViewModelDelegate::class.java.getDeclaredField("doNotUseThisMap").apply { isAccessible = true }.set(map.mapDelegate, fakeMapPart(MapKit::class.java, shown) { name ->
            when (name) {
                "getCameraPosition" -> CameraPosition.fromLatLngZoom(LatLng(47.21, 3.11), 15f)
                "addMarker" -> fakeMapPart(Marker::class.java, shown)
                "addPolygon" -> fakeMapPart(Polygon::class.java, shown).also { shown += it }
                else -> null
            }
        })
        map.aroundMeMapDelegate.initMap(map.mapDelegate)
        // The works at Market, picked in the list of what is around: their zone shows on the map.
        val zone = ZoneShape.Polygon(listOf(LatLng(47.2050, 3.1080), LatLng(47.2055, 3.1090), LatLng(47.2045, 3.1095)), Color.RED, Color.RED)
        map.proximityZoneItemClicked(activity, DisruptionPlace(
            "works", "Works at Market", null, null, listOf(zone), 0, 0, 120, false, LatLng(47.2050, 3.1085), null, null, emptyList(), emptyList(), null
        ))
        settle()
        assertEquals(1, shown.count { it is Polygon })
    }

    @Test
    fun aBannerWithNoPictoShowsOnTheHomeWithoutAnIcon() {
        val adapter = bannerAdapter(onCardClicked = {}, onCloseClicked = {})
        adapter.items = listOf(Banner("BAN-LIFT", "Lift out of order", null, null, 0, null, null, null, null, 1))
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))

        adapter.bindViewHolder(holder, 0)

        val row = BannerCardItemBinding.bind(holder.itemView)
        assertEquals("Lift out of order", row.bannerCardTitle.text.toString())
        assertNull(row.bannerCardIcon.drawable)
        assertFalse(row.bannerCardIcon.isVisible)
    }

    @Test
    fun closedItLeavesNoAccessibilityListenerBehind() {
        val accessibility = RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager::class.java)
        fun listeners() = ReflectionHelpers.getField<Map<*, *>>(accessibility, "mTouchExplorationStateChangeListeners").size
        val before = listeners()
        // The home's sheet button follows the accessibility tools while it shows.
        launchApp()
        settle(40)
        closeApp()
        assertEquals(before, listeners())
    }

    @Test
    fun theSheetButtonsAccessibilityStaysOnWhenOnlyTouchExplorationStops() {
        // A screen reader runs with touch exploration, beside another accessibility service.
        val app = RuntimeEnvironment.getApplication()
        val accessibility = shadowOf(app.getSystemService(AccessibilityManager::class.java))
        accessibility.setEnabled(true)
        accessibility.setTouchExplorationEnabled(true)
        val seen = mutableListOf<Boolean>()
        val following = CoroutineScope(Dispatchers.Main).launch { app.isAnyAccessibilityToolEnabledFlow.collect { seen += it } }
        settle()
        // The screen reader stops; the other service still runs.
        accessibility.setTouchExplorationEnabled(false)
        settle()
        following.cancel()
        assertEquals(listOf(true), seen.distinct())
    }

    /** The title of the bottom bar's tab [id]. */
    private fun tab(activity: MainCalbeRio, id: Int) = activity.binding.bottomNavigation.menu.findItem(id).title.toString()
}
