package com.`is`.android.views.othermodes

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calberio.menu.menu.domain.MenuTargetsCarSharing
import com.`is`.android.R
import com.`is`.android.koin.startAppAgainstStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test
    fun theCarSharingEntryShowsTheNetworksTabsAndTheBikeStations() {
        // The menu names the screen by its class name.
        val screen = MenuTargetsCarSharing().fragmentNavigation!!.fragment.java.getDeclaredConstructor().newInstance()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // One tab for each of the network layout's `moving` entries, in their order.
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        assertEquals(
            listOf(R.string.mode_bike_sharing_station, R.string.parks, R.string.parkandride, R.string.mode_car_sharing_station).map(activity::getString),
            titles
        )

        // The first tab lists the network's bike sharing stations, which it asks the server for.
        val list = screen.childFragmentManager.fragments.filterIsInstance<BikeSharingStationListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        repeat(200) {
            if (list.adapter!!.itemCount < 2) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Station bikes", "University bikes"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf("7", "0"), rows.map { it.findViewById<TextView>(R.id.bikes_txt).text.toString() })
    }
}
