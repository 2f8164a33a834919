/*
 * Turns a map or list place into the proximity item shown around the user, tagged with the filter
 * categories it belongs to. toProximityItem looks up the place's brand among the operators, sorts
 * its actions by type and gets its categories from getPlaceCategories. getPlaceCategories picks
 * the filter type class that matches the place's subtype and hands it to filterProximityInstance,
 * which checks each filter's types against the place. The place, with those results, then goes to
 * the converter for its subtype.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import android.content.res.Resources

import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.domain.toLineStopPoint
import com.calberio.homearoundme.domain.toLineStopArea
import com.calberio.homearoundme.domain.toRideSharingStation
import com.calberio.homearoundme.domain.toRideSharingAd
import com.calberio.homearoundme.domain.toPointOfInterest
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.layouts.ProximityFilters.Type
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

import kotlin.Triple

// Categories of the filters that hold at least one type of [clazz] matching this place.
private fun <T : Type> Place.filterProximityInstance(
    proximities: List<ProximityFilters>,
    clazz: Class<T>
) = proximities.mapNotNull { proximityFilter ->
    proximityFilter.types.filterIsInstance(clazz).filter {
        // Free-floating vehicles match on their mode or on an operator id equal to their brandId.
        // Stop points, stop areas and clustered line stop points match on mode. Every other type
        // matches on its class alone.
        when (it) {
            is Type.FreeFloatingVehicle -> it.modes.containsKey((this as? Place.FreeFloatingVehicle)?.mode) || it.operators.keys.map { operator -> operator.id }.contains((this as? Place.FreeFloatingVehicle)?.brandId)
            is Type.StopPoint -> it.modes.containsKey((this as? Place.StopPoint)?.modes)
            is Type.StopArea -> it.modes.containsKey((this as? Place.StopArea)?.mode)
            is Type.ClusteredLineStopPoint -> it.modes.containsKey((this as? Place.ClusteredLineStopPoint)?.mode)
            else -> true
        }
    }.takeIf { proximityFilterType -> proximityFilterType.isNotEmpty() }?.let {
        // A filter with at least one matching type adds its category once; filters with none are
        // dropped by mapNotNull. The result keeps filter order and holds one entry per matching
        // filter, so two filters with the same category give that category twice.
        proximityFilter.category
    }
}

/**
 * Because this when is an expression with no else branch, it must cover every Place subtype, so a
 * new subtype fails to compile until it gets a branch here and in toProximityItem.
 */
private fun Place.getPlaceCategories(proximities: List<ProximityFilters>): List<Category> {
    // StopPointWithSchedules has no filter type of its own and is checked against Type.StopPoint
    // filters.
    return when (this) {
        is Place.BikePark -> filterProximityInstance(proximities, Type.BikePark::class.java)
        is Place.BikeRentalAgency -> filterProximityInstance(proximities, Type.BikeRentalAgency::class.java)
        is Place.BikeSharingStation -> filterProximityInstance(proximities, Type.BikeSharingStation::class.java)
        is Place.CarSharingStation -> filterProximityInstance(proximities, Type.CarSharingStation::class.java)
        is Place.ChargingStation -> filterProximityInstance(proximities, Type.ChargingStation::class.java)
        is Place.ClusteredLineStopPoint -> filterProximityInstance(proximities, Type.ClusteredLineStopPoint::class.java)
        is Place.FreeFloatingVehicle -> filterProximityInstance(proximities, Type.FreeFloatingVehicle::class.java)
        is Place.KickScooterStation -> filterProximityInstance(proximities, Type.KickScooterStation::class.java)
        is Place.Park -> filterProximityInstance(proximities, Type.Park::class.java)
        is Place.ParkAndRide -> filterProximityInstance(proximities, Type.ParkAndRide::class.java)
        is Place.PointOfInterest -> filterProximityInstance(proximities, Type.PointOfInterest::class.java)
        is Place.PointOfSale -> filterProximityInstance(proximities, Type.PointOfSale::class.java)
        is Place.RideSharingAd -> filterProximityInstance(proximities, Type.RideSharingAd::class.java)
        is Place.RideSharingPark -> filterProximityInstance(proximities, Type.RideSharingPark::class.java)
        is Place.RideSharingStation -> filterProximityInstance(proximities, Type.RideSharingStation::class.java)
        is Place.SecureBikePark -> filterProximityInstance(proximities, Type.SecureBikePark::class.java)
        is Place.StopArea -> filterProximityInstance(proximities, Type.StopArea::class.java)
        is Place.StopPoint -> filterProximityInstance(proximities, Type.StopPoint::class.java)
        is Place.StopPointWithSchedules -> filterProximityInstance(proximities, Type.StopPoint::class.java)
    }
}

/**
 * distance is passed unchanged to every converter. resources is used only by bike parks and
 * ride-sharing ads, and fetchedMoreInfo only by charging stations, car-sharing stations and parks.
 */
fun Place.toProximityItem(resources: Resources, operators: Map<String, AppNetwork.Operator>, proximities: List<ProximityFilters>, distance: Int, fetchedMoreInfo: Boolean = false): ProximityItem {
    // brand is null when the operators map has no entry for brandId.
    val brand = operators[brandId]
    // Takes the first PRIMARY action, every SECONDARY action in order and the first TERTIARY
    // action. For example, [SECONDARY a, PRIMARY b, PRIMARY c, SECONDARY d] gives (b, [a, d],
    // null), and null typeActions gives (null, empty list, null).
    val actions = typeActions?.let { actions ->
        Triple(actions.firstOrNull { it.type == Action.Type.PRIMARY }, actions.filter { it.type == Action.Type.SECONDARY }, actions.firstOrNull { it.type == Action.Type.TERTIARY })
    } ?: Triple(null, emptyList<Nothing>(), null)
    // Categories are worked out once, before the subtype dispatch, and every converter gets the
    // same list.
    val categories = getPlaceCategories(proximities)

    // Clustered line stop points, stop points with schedules and plain stop points all become line
    // stop points, and stop areas become line stop areas.
    return when (this) {
        is Place.BikePark -> toBikePark(resources, distance, brand, actions, categories)
        is Place.BikeRentalAgency -> toBikeRentalAgency(distance, brand, actions, categories)
        is Place.BikeSharingStation -> toBikeSharingStation(distance, brand, actions, categories)
        is Place.ChargingStation -> toChargingStation(distance, brand, actions, categories, fetchedMoreInfo)
        is Place.CarSharingStation -> toCarSharingStation(distance, brand, actions, categories, fetchedMoreInfo)
        is Place.FreeFloatingVehicle -> toFreeFloatingVehicle(distance, brand, actions, categories)
        is Place.KickScooterStation -> toKickScooterStation(distance, brand, actions, categories)
        is Place.Park -> toPark(distance, brand, actions, categories, fetchedMoreInfo)
        is Place.ParkAndRide -> toParkAndRide(distance, brand, actions, categories)
        is Place.PointOfInterest -> toPointOfInterest(distance, brand, actions, categories)
        is Place.PointOfSale -> toPointOfSale(distance, brand, actions, categories)
        is Place.RideSharingAd -> toRideSharingAd(resources, distance, brand, actions, categories)
        is Place.RideSharingPark -> toRideSharingPark(distance, brand, actions, categories)
        is Place.RideSharingStation -> toRideSharingStation(distance, brand, actions, categories)
        is Place.SecureBikePark -> toSecureBikePark(distance, brand, actions, categories)
        is Place.ClusteredLineStopPoint -> toLineStopPoint(distance, brand, actions, categories)
        is Place.StopPointWithSchedules -> toLineStopPoint(distance, brand, actions, categories)
        is Place.StopArea -> toLineStopArea(distance, brand, actions, categories)
        is Place.StopPoint -> toLineStopPoint(distance, brand, actions, categories)
    }
}
