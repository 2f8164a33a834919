/*
 * Replaces the operator-layer polygons on the home map. It removes the polygons from the previous
 * update, draws each zone's new polygons with a tagged click listener, and records the newly drawn
 * ones in the delegate.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.TaggedPolygonClickListener

class PolygonsUpdate(private val viewModel: HomeMapViewModel, private val delegate: ProximityV2MapDelegate, private val fragmentContext: Context) {
    suspend operator fun invoke(polygons: BrandServicePolygons) {
        // Splits by the click listener's tag, and polygons without a TaggedPolygonClickListener
        // fall into the kept group.
        viewModel.polygons.partition {
            (it.tag as? TaggedPolygonClickListener)?.tag == "around-me-operator-layers"
        }.let { (polyToRemove, polyToKeep) ->
            polyToRemove.forEach { it.remove() }
            viewModel.polygons = polyToKeep.toMutableList()

            polygons.zones.map { zone ->
                zone.polygons.map { polygon ->
                    polygon.clickListener = TaggedPolygonClickListener("around-me-operator-layers", ZoneAlertAction(zone, fragmentContext))
                    polygon
                }.also {
                    viewModel.drawZone(it, false)
                }
            }
            // This holds whatever viewModel.polygons now contains beyond the untagged polygons
            // that were kept before drawing.
            delegate.polysToKeep = viewModel.polygons - polyToKeep
        }
    }
}
