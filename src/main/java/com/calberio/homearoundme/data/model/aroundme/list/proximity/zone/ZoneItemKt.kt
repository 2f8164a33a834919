/*
 * Maps any AroundMeZone to its list item. toZoneItem works out the brand, the action triple and
 * the categories once, then hands them to the converter for the concrete zone kind.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import android.content.res.Resources
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.zone.AroundMeZone

/**
 * Picks the filter type class that matches the zone's kind, so only layers offering that type
 * contribute categories.
 */
private fun getZoneCategories(zone: AroundMeZone, mapFilteredLayers: List<ProximityFilters>) = when (zone) {
    is AroundMeZone.Tod -> mapFilteredLayers.filterProximityInstance(zone, ProximityFilters.Type.TodZone::class.java)
    is AroundMeZone.DisruptionPlace -> mapFilteredLayers.filterProximityInstance(zone, ProximityFilters.Type.DisruptionPlace::class.java)
}

fun AroundMeZone.toZoneItem(
    resources: Resources,
    operators: Map<String, AppNetwork.Operator>,
    proximities: List<ProximityFilters>
): ZoneItem {
    // Only zones that are also a Place carry a brandId; an id missing from operators gives a null
    // brand.
    val brand = if (this is Place) operators[brandId] else null
    // A null typeActions is treated as empty, which gives (null, [], null). With actions PRIMARY,
    // SECONDARY, SECONDARY, PRIMARY, the result is the first PRIMARY, both SECONDARY and a null
    // third.
    val actions = typeActions.orEmpty().run {
        Triple(
            first = firstOrNull { it.type == Action.Type.PRIMARY },
            second = filter { it.type == Action.Type.SECONDARY },
            third = firstOrNull { it.type == Action.Type.TERTIARY }
        )
    }
    val categories = getZoneCategories(this, proximities)
    return when (this) {
        is AroundMeZone.Tod -> toZoneTod(resources, brand, actions, categories)
        is AroundMeZone.DisruptionPlace -> toDisruptionPlace(brand, categories)
    }
}

/**
 * Keeps each layer whose types include an instance of clazz and returns its category. A layer with
 * two matching types still yields one entry, while two layers sharing a category yield it twice.
 */
private fun <T : ProximityFilters.Type> List<ProximityFilters>.filterProximityInstance(zone: AroundMeZone, clazz: Class<T>): List<ProximityFilters.Category> =
    filter { layer -> layer.types.any { clazz.isInstance(it) } }.map { it.category }
