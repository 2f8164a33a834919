package com.calberio.homearoundme.ui.home

import android.os.Trace
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.MapKit
import com.calberio.maps.model.Marker
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.boundingBox

class MarkerClickListener(
    private val kit: MapKit,
    private val model: HomeMapViewModel
) : MapKit.OnMarkerClickListener {

    /**
     * Returns false when a click is handled, true otherwise, including when the tag is not a
     * MapItem.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val candidate = marker.tag as? MapItem ?: return true
        if (candidate.markerType == MapItem.MarkerType.FULL) {
            model._markerClicked.postValue(Event(candidate))
            return false
        } else {
            // A non-full marker forwards the click to a full marker lying close to it, if any
            Trace.beginSection("MarkerClickListener.onMarkerClick")
            val boundingBox = candidate.latLng.boundingBox(2.0)
            // Takes the first full marker in map iteration order inside the 2.0 box; several
            // matches resolve to whichever comes first.
            val full = model.markers.asSequence()
                .mapNotNull(MarkerTagMapper)
                .firstOrNull {
                    it is MapItem && it.markerType == MapItem.MarkerType.FULL && boundingBox.contains(it.latLng)
                }
            var result = true
            if (full != null) {
                model._markerClicked.postValue(Event(full as MapItem))
                result = false
            }
            // Ends the trace section begun at the start of the non-full path; this call
            // matches the beginSection above.
            Trace.endSection()
            return result
        }
    }
}
