/*
 * Checks with Robolectric that JourneyNavigation, given one car step from a station to a
 * university, draws markers on a fake map, and that two further updates leave the same number of
 * markers, so each redraw takes away what the one before put there.
 */
package com.`is`.android.views.userjourneys.navigation

import com.calberio.instantbase.model.mapper.JsonMapper
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep
import com.calberio.maps.MapKit
import com.calberio.maps.model.Marker
import com.calberio.maps.model.Polyline
import com.`is`.android.koin.fakeMapPart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ride's own journey on the navigation map, drawn again each time the journey is reloaded. */
@RunWith(RobolectricTestRunner::class)
class JourneyNavigationTest {

    /** The markers and lines now on the map: added by the map, gone once removed. */
    private val shown = mutableListOf<Any>()

    /**
     * The fake map answers addMarker and addPolyline with a new fake part that is also recorded in
     * shown, and answers any other method with null.
     */
    private val map = fakeMapPart(MapKit::class.java, shown) { name ->
        when (name) {
            "addMarker" -> fakeMapPart(Marker::class.java, shown).also { shown += it }
            "addPolyline" -> fakeMapPart(Polyline::class.java, shown).also { shown += it }
            else -> null
        }
    }

    private fun step(json: String): JourneyStep = JsonMapper.INSTANCE.mapper().readValue(json, JourneyStep::class.java)

    @Test
    fun aReloadedJourneyReplacesItsMarkersOnTheMap() {
        val navigation = JourneyNavigation(RuntimeEnvironment.getApplication())
        navigation.setSteps(listOf(step(
            """{"mode":"CAR","from":{"name":"Station","lat":48.85,"lon":2.35},"to":{"name":"University","lat":48.86,"lon":2.36}}"""
        )))

        navigation.update(map)
        val drawn = shown.count { it is Marker }
        assertTrue(drawn > 0)

        // If the first update drew n markers and a redraw only added, the count here would reach
        // three times n instead of staying at n.
        navigation.update(map)
        navigation.update(map)
        assertEquals(drawn, shown.count { it is Marker })
    }
}
