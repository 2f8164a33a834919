package com.calberio.homearoundme.data.model.aroundme

import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.map.MapItem

/**
 * Converts a list-side proximity item into its map-side counterpart, keeping id, latLng and brand
 * so both views refer to the same place. Every subtype the list can hold needs a branch here; one
 * that is not matched falls to the else branch and throws instead of being dropped.
 */
fun ProximityItem.toMapItem(): MapItem {
    // The map classes share simple names with the list classes, so they are written fully
    // qualified to tell the two apart. The positional branches depend on each constructor's
    // parameter order: FreeFloatingVehicle takes brand before mode, while ClusteredLineStopPoint
    // and StopArea take it last, so reordering a constructor can swap arguments silently.
    return when (this) {
        is BikePark -> com.calberio.homearoundme.data.model.aroundme.map.BikePark(
            id = id,
            latLng = latLng,
            brand = brand,
        )

        is BikeRentalAgency -> com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is BikeSharingStation -> com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is KickScooterStation -> com.calberio.homearoundme.data.model.aroundme.map.KickScooterStation(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is CarSharingStation -> com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is ChargingStation -> com.calberio.homearoundme.data.model.aroundme.map.ChargingStation(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is ClusteredLineStopPoint -> com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint(
            id,
            latLng,
            mode,
            modeImageName,
            brand
        )

        is FreeFloatingVehicle -> com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle(
            id,
            latLng,
            brand,
            mode,
            modeImageName
        )

        is Park -> com.calberio.homearoundme.data.model.aroundme.map.Park(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is ParkAndRide -> com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is PointOfSale -> com.calberio.homearoundme.data.model.aroundme.map.PointOfSale(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is RideSharingAd -> com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is RideSharingPark -> com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is RideSharingStation -> com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is SecureBikePark -> com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark(
            id = id,
            latLng = latLng,
            brand = brand
        )

        is StopArea -> com.calberio.homearoundme.data.model.aroundme.map.StopArea(
            id,
            latLng,
            mode,
            modeImageName,
            brand
        )

        is DisruptionPlace -> com.calberio.homearoundme.data.model.aroundme.map.DisruptionPlace(
            id,
            latLng,
            brand
        )

        is PointOfInterest -> com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest(
            id = id,
            latLng = latLng,
            brand = brand,
            poi = subCategory.id
        )

        else -> {
            // Reached only when a subtype has no branch above. The message carries no class name,
            // so the caller has to find the offending type another way.
            throw Exception("Unknown ProximityItem Class")
        }
    }
}
