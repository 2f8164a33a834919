package com.`is`.android.views.othermodes

import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calberio.instantbase.model.Place
import com.calberio.menu.menu.domain.MenuTargetsCarSharing
import com.google.gson.Gson
import com.`is`.android.R
import com.`is`.android.koin.startAppAgainstStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn

/** The other modes screen, as the menu's car sharing entry opens it: the network's tabs, and the first tab's places. */
@RunWith(RobolectricTestRunner::class)
class OtherModesOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    /** The screen that the menu's car sharing entry names by its class name, opened in an activity. */
    private fun openScreen(): OtherModesTabFragment {
        val screen = MenuTargetsCarSharing().fragmentNavigation!!.fragment.java.getDeclaredConstructor().newInstance()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen as OtherModesTabFragment
    }

    /** The bike stations' page's rows, once it holds [count] of them. */
    private fun bikeRows(screen: OtherModesTabFragment, count: Int): List<View> {
        val list = screen.childFragmentManager.fragments.filterIsInstance<BikeSharingStationListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        repeat(200) {
            if (list.adapter!!.itemCount != count) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theCarSharingEntryShowsTheNetworksTabsAndTheBikeStations() {
        val screen = openScreen()
        val activity = screen.requireActivity()

        // One tab for each of the network layout's `moving` entries, in their order.
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        assertEquals(
            listOf(R.string.mode_bike_sharing_station, R.string.parks, R.string.parkandride, R.string.mode_car_sharing_station).map(activity::getString),
            titles
        )

        // The first tab lists the network's bike sharing stations, which it asks the server for.
        val rows = bikeRows(screen, 2)
        assertEquals(listOf("Station bikes", "University bikes"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf("7", "0"), rows.map { it.findViewById<TextView>(R.id.bikes_txt).text.toString() })
    }

    @Test
    fun theSearchFieldNarrowsTheCurrentTabsListAndItsMapPlaces() {
        val screen = openScreen()
        bikeRows(screen, 2)

        screen.requireView().findViewById<SearchView>(R.id.filterSearchView).setQuery("univ", false)
        assertEquals(listOf("University bikes"), bikeRows(screen, 1).map { it.findViewById<TextView>(R.id.name).text.toString() })
        // The map shows the same places as the list.
        assertEquals(listOf("University bikes"), (screen.viewModel.observableData["BIKESHARINGSTATION"]!!.value as List<*>).map { (it as Place).name })

        // Blank text shows every station again.
        screen.requireView().findViewById<SearchView>(R.id.filterSearchView).setQuery(" ", false)
        assertEquals(2, bikeRows(screen, 2).size)
    }

    /** Places in a hash set: one made from the phone's position (no id yet), and addresses equal by their coordinates. */
    @Test
    fun placesEqualByTheirCoordinatesHashAlike() {
        val here = Place(Location("gps").apply { latitude = 47.21; longitude = 3.116 })
        val address = Gson().fromJson("""{"id":"A1","type":"ADDRESS","lat":47.21,"lon":3.116}""", Place::class.java)
        val sameAddress = Gson().fromJson("""{"id":"A2","type":"ADDRESS","lat":47.21,"lon":3.116}""", Place::class.java)
        assertEquals(address, sameAddress)
        assertEquals(1, hashSetOf(address, sameAddress).size)
        assertTrue(here in hashSetOf(address))
    }
}
