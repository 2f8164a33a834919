/*
 * Builds the Mixpanel event for a tap on a map item. The extras are its coordinates, an optional
 * mode that the view model supplies, its brand, a free-floating flag and the map context.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

private class MapItemClickTrack(
    private val mapItem: MapItem,
    private val viewModel: HomeMapViewModel
) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.AROUND_ME_ITEM.value) {
            extras {
                // Latitude and longitude go out as one comma-joined string, for example
                // "48.85,2.35".
                extra(Events.GEO.value to "${mapItem.latLng.latitude},${mapItem.latLng.longitude}")
                // When the view model returns null for this item, the mode extra is left out
                // entirely.
                viewModel.getMapItemMode(mapItem)?.let {
                    extra(Events.MODE.value to it)
                }
                // An item without a brand is reported under the no-MSP value rather than omitted.
                extra(Events.MSP.value to (mapItem.brand?.name ?: Events.NO_MSP.value))
                extra(Events.FREE_FLOATING.value to (mapItem is FreeFloatingVehicle))
                extra(Events.CONTEXT.value to Events.CONTEXT_MAP.value)
            }
        }
    }
}
