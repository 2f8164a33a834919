package com.calberio.webservice.proximity.data

import com.calberio.log.Timber
import com.calberio.model.core.data.point.Point
import com.calberio.webservice.core.data.point.toBikeParkPoint
import com.calberio.webservice.core.data.point.toBikeRentalAgencyPoint
import com.calberio.webservice.core.data.point.toBikeSharingStationPoint
import com.calberio.webservice.core.data.point.toCarSharingStationPoint
import com.calberio.webservice.core.data.point.toChargingStationPoint
import com.calberio.webservice.core.data.point.toClusteredLineStopPointPoint
import com.calberio.webservice.core.data.point.toDisruptionPlacePoint
import com.calberio.webservice.core.data.point.toFreeFloatingVehiclePoint
import com.calberio.webservice.core.data.point.toKickScooterStationPoint
import com.calberio.webservice.core.data.point.toParkAndRidePoint
import com.calberio.webservice.core.data.point.toParkPoint
import com.calberio.webservice.core.data.point.toPointOfInterestPoint
import com.calberio.webservice.core.data.point.toPointOfSalePoint
import com.calberio.webservice.core.data.point.toRideSharingAdPoint
import com.calberio.webservice.core.data.point.toRideSharingParkPoint
import com.calberio.webservice.core.data.point.toRideSharingStationPoint
import com.calberio.webservice.core.data.point.toSecureBikeParkPoint
import com.calberio.webservice.core.data.point.toStopAreaPoint
import com.calberio.webservice.core.data.point.toStopPointPoint

// The first non-null field decides the kind of point; conversion errors are logged and yield null.
internal fun ProximityPointResponse.toProximityPoint(): Point? = runCatching {
    // Branch order is the priority when a response carries more than one field: a bike park wins
    // over a stop point, for example. Moving a branch changes which kind is returned.
    when {
        // Each field is read once after its null check, so smart casts let the converters take
        // non-null values without "!!".
        bikePark != null -> bikePark.toBikeParkPoint()
        bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgencyPoint()
        bikeSharingStation != null -> bikeSharingStation.toBikeSharingStationPoint()
        carSharingStation != null -> carSharingStation.toCarSharingStationPoint()
        clusteredLineStopPoint != null -> clusteredLineStopPoint.toClusteredLineStopPointPoint()
        park != null -> park.toParkPoint()
        parkAndRide != null -> parkAndRide.toParkAndRidePoint()
        stopArea != null -> stopArea.toStopAreaPoint()
        // Stop areas are checked before stop points, so a response holding both becomes a stop
        // area point.
        stopPoint != null -> stopPoint.toStopPointPoint()
        pointOfSale != null -> pointOfSale.toPointOfSalePoint()
        secureBikePark != null -> secureBikePark.toSecureBikeParkPoint()
        freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehiclePoint()
        rideSharingStation != null -> rideSharingStation.toRideSharingStationPoint()
        rideSharingPark != null -> rideSharingPark.toRideSharingParkPoint()
        rideSharingAd != null -> rideSharingAd.toRideSharingAdPoint()
        chargingStation != null -> chargingStation.toChargingStationPoint()
        kickScooterStation != null -> kickScooterStation.toKickScooterStationPoint()
        disruptionPlacePoint != null -> disruptionPlacePoint.toDisruptionPlacePoint()
        // A new kind of point needs its own branch here, or it falls through to null.
        pointOfInterest != null -> pointOfInterest.toPointOfInterestPoint()
        else -> null
    }
}.onFailure { t -> Timber.parser("ProximityPointResponse", this, t) }.getOrNull()
