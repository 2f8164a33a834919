package com.calberio.model.core.data.place

/**
 * Car sharing, park-and-ride and free-floating vehicles prefer address and fall back to name when
 * it is null. The Poi gets only name and coordinates.
 */
fun Place.toPoi(): Poi {
    val name = when (this) {
        is Place.BikePark -> this.name
        is Place.BikeRentalAgency -> this.name
        is Place.BikeSharingStation -> this.name
        is Place.CarSharingStation -> this.address ?: this.name
        is Place.ClusteredLineStopPoint -> this.name
        is Place.StopPointWithSchedules -> this.name
        is Place.Park -> this.name
        is Place.ParkAndRide -> this.address ?: this.name
        is Place.StopPoint -> this.name
        is Place.StopArea -> this.name
        is Place.PointOfSale -> this.name
        is Place.SecureBikePark -> this.name
        is Place.FreeFloatingVehicle -> this.address ?: this.name
        is Place.RideSharingStation -> this.name
        is Place.RideSharingPark -> this.name
        is Place.RideSharingAd -> this.name
        is Place.ChargingStation -> this.name
        is Place.KickScooterStation -> this.name
        is Place.PointOfInterest -> this.name
    }
    return Poi(name = name, latLng = this.latLng)
}
