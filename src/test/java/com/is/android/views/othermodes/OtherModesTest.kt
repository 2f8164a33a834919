package com.`is`.android.views.othermodes

import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.rows
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR
import com.`is`.android.R as AppR

/** The other modes from the menu's Bike entry: the bike stations' tab, then the car sharing stations' tab. */
@RunWith(RobolectricTestRunner::class)
class OtherModesTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theBikeEntryOpensTheOtherModesTabsWithTheirStations() {
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_menu))
        settle(60)
        click(activity, "Bike")
        settle(60)
        assertTrue(activity.navController.getCurrentFragment() is OtherModesTabFragment)
        // A station's row: its name, its address, its bikes and its free stands, each count beside its word.
        val bikes = activity.getString(AppR.string.bikes)
        val stands = activity.getString(AppR.string.stands)
        val row = rows(activity.findViewById(AppR.id.recycler_view)).first { "Station bikes" in it }
        assertEquals("Station bikes 1 Station Square 7 $bikes 13 $stands", row)

        tap(activity, activity.getString(AppR.string.mode_car_sharing_station))
        settle(60)
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(listOf("Town Hall cars", "2 Town Hall Street")))
        closeApp()
    }
}
