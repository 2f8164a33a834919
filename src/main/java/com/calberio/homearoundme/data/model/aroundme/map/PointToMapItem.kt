/*
 * Turns each kind of point into the matching map item. Each conversion copies the point's id and
 * position and adds the operator and categories passed in by the caller. The functions share no
 * state, and each calls one constructor with positional arguments. The argument order must
 * therefore follow each constructor. Most take id, latLng, network and categories, but the stop,
 * vehicle and point-of-interest items differ, as noted at each one.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

/*
 * The map item of each kind of point, with the point's operator (network) and the categories it
 * falls in; a point that carries no mode image name gets none.
 */

internal fun Point.BikePark.toBikePark(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    BikePark(id, latLng, network, categories)

internal fun Point.BikeRentalAgency.toBikeRentalAgency(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    BikeRentalAgency(id, latLng, network, categories)

internal fun Point.BikeSharingStation.toBikeSharingStation(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    BikeSharingStation(id, latLng, network, categories)

internal fun Point.KickScooterStation.toKickScooterStation(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    KickScooterStation(id, latLng, network, categories)

/**
 * Only the mode comes from the point here; the argument after it is always null.
 */
internal fun Point.ClusteredLineStopPoint.toLineStopPoint(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    ClusteredLineStopPoint(id, latLng, mode, null, network, categories)

internal fun Point.Park.toPark(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    Park(id, latLng, network, categories)

internal fun Point.ParkAndRide.toParkAndRide(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    ParkAndRide(id, latLng, network, categories)

internal fun Point.RideSharingStation.toRideSharingStation(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    RideSharingStation(id, latLng, network, categories)

internal fun Point.RideSharingPark.toRideSharingPark(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    RideSharingPark(id, latLng, network, categories)

/**
 * Stop areas pass their own mode and mode image name, both before the network.
 */
internal fun Point.StopArea.toStopArea(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    StopArea(id, latLng, mode, modeImageName, network, categories)

/**
 * Stop points pass a list of modes rather than a single mode, followed by their mode image name.
 */
internal fun Point.StopPoint.toStopPoint(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    StopPoint(id, latLng, modes, modeImageName, network, categories)

internal fun Point.PointOfSale.toPointOfSale(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    PointOfSale(id, latLng, network, categories)

/**
 * The subcategory comes last, after the categories.
 */
internal fun Point.PointOfInterest.toPointOfInterest(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    PointOfInterest(id, latLng, network, categories, subCategory)

internal fun Point.SecureBikePark.toSecureBikePark(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    SecureBikePark(id, latLng, network, categories)

/**
 * The network comes before the mode here, then a null mode image name, and the categories come
 * last.
 */
internal fun Point.FreeFloatingVehicle.toFreeFloatingVehicle(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    FreeFloatingVehicle(id, latLng, network, mode, null, categories)

internal fun Point.RideSharingAd.toRideSharingAd(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    RideSharingAd(id, latLng, network, categories)

internal fun Point.ChargingStation.toChargingStation(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    ChargingStation(id, latLng, network, categories)

internal fun Point.CarSharingStation.toCarSharingStation(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    CarSharingStation(id, latLng, network, categories)

internal fun Point.DisruptionPlace.toDisruptionPlace(network: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    DisruptionPlace(id, latLng, network, categories)
