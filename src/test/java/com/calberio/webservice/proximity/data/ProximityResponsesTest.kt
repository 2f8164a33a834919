/*
 * Maps a proximity service answer with Gson and toProximityComponent, then checks which entries
 * survive. Places keep their distance, and absent counts map to -1. Entries without a place or an
 * id, docks without a vehicle and empty shapes are dropped.
 */
package com.calberio.webservice.proximity.data

import com.calberio.model.core.data.place.Place
import com.calberio.model.proximity.Proximity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The around-me list, as the proximity service sends it, becomes places with their distance. */
@RunWith(RobolectricTestRunner::class)
class ProximityResponsesTest {

    /**
     * Holds two complete entries, one with only a distance, a bike park without id, one full shape
     * and one empty shape.
     */
    private val json = """{
        "proximities":[
            {"distance":120,"kickScooterStation":{"id":"k1","lat":45.76,"lon":4.83,"name":"Station K","operatorId":"op",
                "vehicles":3,"capacity":10,"docks":[
                    {"dockId":"d1","dockName":"Dock 1","vehicleId":"v1","status":"VEHICLE_AVAILABLE","battery":{"percentage":80}},
                    {"dockId":"d2","dockName":"Dock 2","vehicleId":" ","status":"DOCK_AVAILABLE"}]}},
            {"distance":300,"park":{"id":"p1","lat":45.7,"lon":4.8,"name":"Park","capacity":50,"availability":1,"availableParks":12}},
            {"distance":5},
            {"distance":10,"bikePark":{"name":"no id"}}
        ],
        "shapes":[{"shapeLine":{"lineId":"L1","shape":"abc","color":"#FF0000"}},{}]
    }"""

    @Test
    fun placesKeepTheirDistance_incompleteItemsAndDocksAreLeftOut() {
        val component = Gson().fromJson(json, ProximityResponses::class.java).toProximityComponent()

        val places = component.proximities.map { it as Proximity.ProximityPlace }
        // Distance 5 (no place) and distance 10 (bike park without id) are dropped, leaving 120
        // and 300.
        assertEquals(listOf(120, 300), places.map { it.distance })

        val station = places[0].place as Place.KickScooterStation
        assertEquals(3, station.vehicles)
        // availableDocks is absent from the JSON, so it maps to -1.
        assertEquals(-1, station.availableDocks)
        assertEquals(10, station.capacity)
        // Dock d2 has a blank vehicleId and is dropped, so only v1 remains.
        assertEquals(listOf("v1"), station.docks.map { it.vehicleId })
        assertEquals(80, station.docks.single().batteryValue)

        val park = places[1].place as Place.Park
        // An availability of 1 maps to isAvailable true.
        assertTrue(park.isAvailable)
        assertEquals(12, park.availableParks)
        // capacityPRM is absent, so it maps to -1.
        assertEquals(-1, park.capacityPRM)

        // The empty shape entry is dropped.
        assertEquals(listOf("abc"), component.shapes.map { it.shape })
    }
}
