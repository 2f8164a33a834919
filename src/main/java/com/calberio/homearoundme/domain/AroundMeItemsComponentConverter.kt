package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.feature.interop.homearoundme.model.AroundMeItemsComponent
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.toZoneItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.proximity.Proximity
import com.calberio.model.proximity.ProximityComponent

/**
 * The around-me list of a proximity answer: each place and zone becomes its item, in the answer's
 * order, with the answer's shapes. An entry that fails to convert is logged and left out, so one
 * bad entry never empties the list.
 */
fun ProximityComponent.toAroundMeItemsComponent(
    resources: Resources,
    operators: Map<String, AppNetwork.Operator>,
    proximities: List<ProximityFilters>,
) = AroundMeItemsComponent(
    list = this.proximities.mapNotNull { proximity ->
        try {
            when (proximity) {
                is Proximity.ProximityPlace -> proximity.place.toProximityItem(resources, operators, proximities, proximity.distance)
                is Proximity.ProximityZone -> proximity.zone.toZoneItem(resources, operators, proximities)
            }
        } catch (e: Exception) {
            Timber.e(e, "Can't convert the proximity $proximity")
            null
        }
    },
    shapes = shapes,
)
