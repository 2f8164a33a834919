/*
 * Checks that toMapItem turns an around-me list PointOfInterest into the map's PointOfInterest,
 * keeping its id and carrying the list item's subCategory kind over as the map item's poi.
 */
package com.calberio.homearoundme.data.model.aroundme

import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest as MapPointOfInterest

@RunWith(RobolectricTestRunner::class)
class ListToMapConverterTest {

    @Test
    fun pointOfInterestFromTheListKeepsItsSubCategoryOnTheMap() {
        // Category and subCategory differ, COMMERCE against CINEMA, so the last assertion shows
        // which one reaches the map.
        val listItem = PointOfInterest(
            id = "poi-1",
            distance = 120,
            latLng = LatLng(45.76, 4.83),
            description = null,
            brand = null,
            name = "Cinema",
            category = Place.PointOfInterest.Category(PointOfInterestSubCategory.COMMERCE, "Leisure"),
            subCategory = Place.PointOfInterest.Category(PointOfInterestSubCategory.CINEMA, "Cinema"),
            city = null,
            address = null,
            primaryAction = null,
            secondaryActions = emptyList(),
            infoAction = null,
            categories = emptyList(),
        )

        val mapItem = listItem.toMapItem()

        assertTrue(mapItem is MapPointOfInterest)
        assertEquals("poi-1", mapItem.id)
        // The cast is needed because the is check inside assertTrue does not smart-cast mapItem.
        assertEquals(PointOfInterestSubCategory.CINEMA, (mapItem as MapPointOfInterest).poi)
    }
}
