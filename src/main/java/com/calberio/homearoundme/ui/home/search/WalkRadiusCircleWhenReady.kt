/*
 * Once the view model reports the map ready, draws a dashed walk-radius circle and a text label
 * marker, both tracked by tag in the delegate's walkCircles and walkMarkers maps. A new circle or
 * marker removes and replaces the previous one under the same tag. Repeated calls therefore leave
 * at most one of each per tag.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.homearoundme.ui.aroundme.WalkRadiusTextView
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.maps.MapKit
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.Dash
import com.calberio.maps.model.Gap
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MarkerOptions
import com.`is`.android.sharedextensions.offsetLatitudeExact
import kotlinx.coroutines.CoroutineScope

class WalkRadiusCircleWhenReady(private val viewModel: HomeMapViewModel, private val position: LatLng, private val strokeColor: Int, private val radius: Double, private val context: Context, private val text: String, private val tag: String, private val delegate: ProximityV2MapDelegate) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.whenMapIsReady { map: MapKit ->
            val circleOptions = CircleOptions()
                .center(position)
                .clickable(false)
                .strokeColor(strokeColor)
                .strokeWidth(4f)
                .strokePattern(listOf(Dash(20f), Gap(10f)))
                .visible(true)

            val circle = map.addCircle(circleOptions.radius(radius))
            circle.tag = tag

            // The old circle is removed only after the new one has been added, so there is no gap
            // where this tag has no circle on the map.
            delegate.walkCircles[tag]?.remove()

            delegate.walkCircles[tag] = circle

            val markerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(WalkRadiusTextView.getViewAsBitmap(context, context.resources, text)))
                .zIndex(1f)
                .position(
                    position.offsetLatitudeExact(radius - 15)
                )

            val marker = map.addMarker(markerOptions)

            // When addMarker returns null, nothing is stored, and any earlier marker under this
            // tag stays on the map.
            if (marker != null) {
                marker.tag = tag

                delegate.walkMarkers[tag]?.remove()

                delegate.walkMarkers[tag] = marker
            }
        }
    }
}
