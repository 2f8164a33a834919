/*
 * Reads favourite places from server JSON with a plain Gson and turns them back into the request
 * that the app sends when it syncs. The cases cover an address favourite, a stop-area favourite
 * whose position and name come from its stop area, and a favourite whose type the app does not
 * know.
 */
package com.`is`.android.favorites

import com.google.gson.Gson
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Favourite places as the server sends them, and as the app sends them back when it syncs. */
class FavoritePlaceTest {

    /**
     * A Gson with no adapters registered.
     */
    private val gson = Gson()

    @Test
    fun serverAddressFavoriteIsReadAndSentBack() {
        val json = """{"favoriteId":"f1","id":"ADDRESS|45.76,4.83","type":"ADDRESS","order":2,"picto":"HOME",
            "address":{"name":"1 Main Street","city":"Lyon","lat":45.76,"lon":4.83}}"""

        val place = gson.fromJson(json, FavoritePlace::class.java)

        assertEquals("f1", place.favoriteId)
        assertEquals("ADDRESS|45.76,4.83", place.id)
        // The picto string HOME maps onto the Icon constant of that name.
        assertEquals(FavoritePlace.Icon.HOME, place.picto)
        assertEquals(2, place.order)
        // An address favourite takes its position from the address's lat and lon.
        assertEquals(45.76, place.position.latitude, 1e-9)

        val request = FavoritePlaceRequest.buildFrom(place)
        assertEquals("1 Main Street", request.address.name)
        assertEquals("Lyon", request.address.city)
        assertEquals(4.83, request.point.longitude, 1e-9)
    }

    @Test
    fun stopAreaFavoriteTakesTheStopAreaPositionAndFallsBackToTheAddressCity() {
        val json = """{"favoriteId":"f2","id":"SA:1","type":"STOPAREA","picto":"STAR",
            "address":{"name":"Station","city":"Villeurbanne","lat":1.0,"lon":2.0},
            "stopArea":{"id":"SA:1","name":"Central","lat":45.5,"lon":4.5}}"""

        val place = gson.fromJson(json, FavoritePlace::class.java)

        assertEquals(ISPlace.Type.STOPAREA, place.type)
        // The stop area's 45.5, 4.5 win over the address's 1.0, 2.0.
        assertEquals(45.5, place.position.latitude, 1e-9)
        assertEquals(4.5, place.position.longitude, 1e-9)
        // The name comes from the stop area too, Central rather than the address's Station, while
        // the city, which the stop area lacks, falls back to the address's.
        assertEquals("Central", place.addressName)
        assertEquals("Villeurbanne", place.city)
    }

    @Test
    fun aFavoriteLabelledAfterItsAddressAndOfATypeTheAppDoesNotKnowKeepsItsLabelAndAddress() {
        val json = """{"favoriteId":"f3","id":"GYM|45.7,4.8","type":"GYM","picto":"STAR",
            "address":{"name":"1 Main Street","city":"Lyon","lat":45.7,"lon":4.8},"label":"Gym"}"""

        val place = gson.fromJson(json, FavoritePlace::class.java)

        assertEquals("Gym", place.label)
        // A type string outside the enum, GYM, becomes UNKNOWN instead of failing the read, and
        // the label and the address still come through.
        assertEquals(ISPlace.Type.UNKNOWN, place.type)
        assertEquals("1 Main Street", FavoritePlaceRequest.buildFrom(place).address.name)
    }
}
