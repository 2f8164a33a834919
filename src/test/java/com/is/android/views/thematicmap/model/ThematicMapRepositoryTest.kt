package com.`is`.android.views.thematicmap.model

import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The traffic map's overlay images, as its tile provider asks them for a tile of the map. */
@RunWith(RobolectricTestRunner::class)
class ThematicMapRepositoryTest {

    @Test
    fun aTilesImageIsAskedAtTheTilesZoom() {
        val url = ThematicMapRepository(Uri.parse("https://maps.example.org/geoserver/wms"))
            .buildGeoserverUrl(ThematicLayer.TrafficColor15, BoundingBox(1.0, 2.0, 3.0, 4.0), MapScreenSize(512, 512, 12))

        assertTrue(url.toString(), url.query.contains("viewparams=zoom:12;predict=15"))
        assertTrue(url.toString(), url.query.contains("bbox=1.0,2.0,3.0,4.0"))
    }
}
