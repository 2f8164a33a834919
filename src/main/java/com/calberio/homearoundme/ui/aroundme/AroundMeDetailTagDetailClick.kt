/*
 * Analytics callback for a detail click, run against the tag manager's TrackBuilder. Car-sharing
 * stations also send their own Xiti event. Every item sends a batched AROUND_ME_ITEM event with
 * the brand id when present, the mode taken from the fragment's detail view model, and whether the
 * item is a free-floating vehicle.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.extras

internal class AroundMeDetailTagDetailClick(private val item: ProximityItem, private val fragment: AroundMeDetailBottomSheetFragment) : ((TrackBuilder) -> Unit) {

    override fun invoke(track: TrackBuilder) {
        when (item) {
            is CarSharingStation -> track.xiti(
                XitiEvents.AROUND_ME_DETAILS_CARSHARING.value,
                TagDetailClickAction(item),
            )
        }
        // batch events
        track.batch(Events.AROUND_ME_ITEM) {
            extras {
                item.brand?.id?.let { brandId -> extra(Events.MSP.value to brandId) }
                extra(Events.MODE.value to fragment.detailViewModel.getModeItem(item))
                extra(Events.FREE_FLOATING.value to (item is FreeFloatingVehicle))
            }
        }
    }
}
