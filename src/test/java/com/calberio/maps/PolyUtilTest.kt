/*
 * Checks PolyUtil.decode on a three-point encoded path and on an empty string. Coordinates are
 * compared as doubles within a tolerance.
 */
package com.calberio.maps

import com.calberio.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The journey shapes come as encoded polylines, decoded into map points. */
class PolyUtilTest {

    @Test
    fun decodesAnEncodedPathIntoItsPoints() {
        val points = PolyUtil.decode("_p~iF~ps|U_ulLnnqC_mqNvxq`@")

        assertEquals(3, points.size)
        assertLatLng(LatLng(38.5, -120.2), points[0])
        assertLatLng(LatLng(40.7, -120.95), points[1])
        assertLatLng(LatLng(43.252, -126.453), points[2])
    }

    @Test
    fun decodesAnEmptyPathIntoNoPoint() {
        // An empty input gives an empty list rather than an error.
        assertEquals(emptyList<LatLng>(), PolyUtil.decode(""))
    }

    /**
     * Each axis may differ from the expected value by up to 1e-6 degrees.
     */
    private fun assertLatLng(expected: LatLng, actual: LatLng) {
        assertEquals(expected.latitude, actual.latitude, 1e-6)
        assertEquals(expected.longitude, actual.longitude, 1e-6)
    }
}
