/*
 * Converts the app's map model to Google Maps types with toGoogle, and bounds back again with
 * toModel. The tests check which set values carry over and which fields stay at the Google
 * defaults.
 */
package com.calberio.maps.google

import com.calberio.maps.model.ButtCap
import com.calberio.maps.model.Dash
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.PolylineOptions
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.google.model.toGoogle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's map model is handed to the Google map through these conversions. */
@RunWith(RobolectricTestRunner::class)
class GoogleConversionsTest {

    @Test
    fun markerOptionsKeepWhatWasSetAndLeaveTheRestToGoogleDefaults() {
        val google = MarkerOptions().position(LatLng(45.76, 4.84)).title("Bellecour").anchor(0.5f, 1f).toGoogle()

        assertEquals(45.76, google.position.latitude, 0.0)
        assertEquals("Bellecour", google.title)
        assertEquals(0.5f, google.anchorU, 0f)
        assertEquals(1f, google.anchorV, 0f)
        // No snippet was set on the model, so the converted options keep a null snippet.
        assertNull(google.snippet)
    }

    @Test
    fun polylineWithoutPatternIsSolidAndKeepsItsCaps() {
        val solid = PolylineOptions().addAll(listOf(LatLng(0.0, 0.0), LatLng(1.0, 1.0))).width(8f).toGoogle()
        assertEquals(2, solid.points.size)
        assertEquals(8f, solid.width, 0f)
        // With no pattern set, the converted polyline's pattern stays null.
        assertNull(solid.pattern)

        val dashed = PolylineOptions().pattern(listOf(Dash(10f))).startCap(ButtCap()).toGoogle()
        assertEquals(1, dashed.pattern!!.size)
        // The model's ButtCap becomes Google's own ButtCap class, which is checked by its exact
        // class.
        assertEquals(com.google.android.gms.maps.model.ButtCap::class.java, dashed.startCap::class.java)
    }

    @Test
    fun boundsGoBothWays() {
        val bounds = LatLngBounds(LatLng(45.0, 4.0), LatLng(46.0, 5.0))
        // The round trip relies on the model bounds' equals to match the original.
        assertEquals(bounds, bounds.toGoogle().toModel())
    }
}
