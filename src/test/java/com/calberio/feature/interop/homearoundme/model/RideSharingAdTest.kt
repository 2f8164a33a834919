/*
 * Builds one RideSharingAd in which only departureTime varies, and checks the detailInfo derived
 * from it. The title comes from the ad's name. The info blocks are compared through each block's
 * title string resource and its shown value.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.core.R
import com.calberio.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The around-me detail of a ride-sharing ad: its info blocks, in display order. */
class RideSharingAdTest {

    /**
     * Every argument except departureTime is fixed, so any difference between the two detailInfo
     * results comes from that one field.
     */
    private fun ad(departureTime: String?) = RideSharingAd(
        id = "ad1",
        distance = 120,
        latLng = LatLng(45.76, 4.84),
        description = "Daily trip",
        brand = null,
        name = "Anna",
        imageUrl = null,
        cityFrom = "Lyon",
        cityTo = "Vienne",
        addressFrom = "1 rue A, Lyon",
        addressTo = "2 rue B, Vienne",
        duration = "35 min",
        walkDuration = "5 min",
        departureTime = departureTime,
        primaryAction = null,
        secondaryActions = emptyList(),
        infoAction = null,
        categories = emptyList(),
    )

    @Test
    fun theDepartureTimeBlockComesThirdAndOnlyWhenTheAdHasOne() {
        val withTime = ad("2024-05-01T08:05:00.000Z").detailInfo
        assertEquals("Anna", withTime.title)
        assertEquals(
            listOf(
                R.string.departure,
                R.string.arrival,
                R.string.proximity_details_ridesharingad_indicator_departure_time,
                R.string.proximity_details_ridesharingad_indicator_duration,
                R.string.proximity_details_ridesharingad_indicator_walk_duration,
            ),
            withTime.infoBlocks.map { (it as DetailViewInfoBlock).title.stringRes },
        )
        // The third block shows the timestamp's 08:05 in the 08h05 form, with the hour and the
        // minute joined by an h.
        assertEquals("08h05", (withTime.infoBlocks[2] as DetailViewInfoBlock).value?.stringStr)

        val withoutTime = ad(null).detailInfo
        // With a null departure time the block is left out, so only four blocks remain and the
        // duration moves up to index 2.
        assertEquals(4, withoutTime.infoBlocks.size)
        assertEquals("35 min", (withoutTime.infoBlocks[2] as DetailViewInfoBlock).value?.stringStr)
    }

    @Test
    fun aDepartureTimeWithoutMillisecondsShowsItsOwnTime() {
        // The same instant without the .000 fraction parses as well and gives the same 08h05.
        val ad = ad("2024-05-01T08:05:00Z").detailInfo
        assertEquals("08h05", (ad.infoBlocks[2] as DetailViewInfoBlock).value?.stringStr)
    }
}

private typealias DetailViewInfoBlock = com.calberio.core.ui.DetailViewInfo.InfoBlock.Default
