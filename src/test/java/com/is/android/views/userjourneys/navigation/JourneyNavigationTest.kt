package com.`is`.android.views.userjourneys.navigation

import com.calberio.instantbase.model.mapper.JsonMapper
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep
import com.calberio.maps.MapKit
import com.calberio.maps.model.Marker
import com.calberio.maps.model.Polyline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The ride's own journey on the navigation map, drawn again each time the journey is reloaded. */
@RunWith(RobolectricTestRunner::class)
class JourneyNavigationTest {

    /** The markers and lines now on the map: added by the map, gone once removed. */
    private val shown = mutableListOf<Any>()

    private fun <T> fake(type: Class<T>, onCall: (Any, String, Array<Any?>) -> Any? = { _, _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val given = args ?: emptyArray()
            when (method.name) {
                "equals" -> proxy === given[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                "remove" -> { shown.remove(proxy); null }
                else -> onCall(proxy, method.name, given) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        })

    private val map = fake(MapKit::class.java) { _, name, _ ->
        when (name) {
            "addMarker" -> fake(Marker::class.java).also { shown += it }
            "addPolyline" -> fake(Polyline::class.java).also { shown += it }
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

        navigation.update(map)
        navigation.update(map)
        assertEquals(drawn, shown.count { it is Marker })
    }
}
