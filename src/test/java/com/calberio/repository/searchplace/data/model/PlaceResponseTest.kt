/*
 * Parses PlaceResponse JSON with Gson and turns it into a SearchPlace through toPlace, with an
 * empty operator map. A STOPAREA keeps its type, its city and its latitude, and gets no brand. An
 * ADDRESS whose inner type is POI comes out as a SITE.
 */
package com.calberio.repository.searchplace.data.model

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.search.data.SearchPlace
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A place of the search answer becomes a search result of the kind its type names. */
@RunWith(RobolectricTestRunner::class)
class PlaceResponseTest {

    /**
     * Uses a default Gson, so fields are matched by their JSON names.
     */
    private fun place(json: String) = Gson().fromJson(json, PlaceResponse::class.java)

    @Test
    fun aStopAreaKeepsItsCityAndPosition_anAddressOfTypePoiIsASite() {
        val stop = place("""{"id":"sa1","type":"STOPAREA","stopArea":{"name":"Bellecour","city":"Lyon",
            "postalCode":"69002","lat":45.757,"lon":4.832,"operatorId":"unknown","modes":["METRO"]}}""")
            .toPlace(emptyMap<String, AppNetwork.Operator>())

        assertEquals(SearchPlace.PlaceType.STOPAREA, stop.place)
        assertEquals("STOPAREA", stop.type)
        assertEquals("Lyon", stop.city)
        assertEquals(45.757, stop.latLng.latitude, 0.0)
        // The operatorId "unknown" is not in the empty map, so no brand is set.
        assertNull(stop.brand)

        val site = place("""{"id":"a1","type":"ADDRESS","address":{"type":"POI","name":"Museum","city":"Lyon",
            "lat":45.76,"lon":4.83}}""").toPlace(emptyMap())

        // The outer type is ADDRESS, but the inner type POI decides the result: SITE, both as the
        // enum and as the type string.
        assertEquals(SearchPlace.PlaceType.SITE, site.place)
        assertEquals("SITE", site.type)
    }
}
