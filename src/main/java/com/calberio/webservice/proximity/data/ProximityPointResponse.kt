/*
 * Models one proximity point from the web service, where the JSON object holds the point under one
 * of nineteen named keys and Gson fills the matching nullable field. toProximityPoint turns this
 * wrapper into a model Point by passing the set field to that kind's own converter. Fields the
 * JSON leaves out stay null, so a well-formed response sets exactly one of them. Callers get a
 * Point or null and never see an exception from conversion.
 */
package com.calberio.webservice.proximity.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.point.BikeParkPointResponse
import com.calberio.webservice.core.data.point.BikeRentalAgencyPointResponse
import com.calberio.webservice.core.data.point.BikeSharingStationPointResponse
import com.calberio.webservice.core.data.point.CarSharingStationPointResponse
import com.calberio.webservice.core.data.point.ChargingStationPointResponse
import com.calberio.webservice.core.data.point.ClusteredLineStopPointPointResponse
import com.calberio.webservice.core.data.point.DisruptionPlaceResponse
import com.calberio.webservice.core.data.point.FreeFloatingVehiclePointResponse
import com.calberio.webservice.core.data.point.KickScooterStationPointResponse
import com.calberio.webservice.core.data.point.ParkAndRidePointResponse
import com.calberio.webservice.core.data.point.ParkPointResponse
import com.calberio.webservice.core.data.point.PointOfInterestResponse
import com.calberio.webservice.core.data.point.PointOfSalePointResponse
import com.calberio.webservice.core.data.point.RideSharingAdPointResponse
import com.calberio.webservice.core.data.point.RideSharingParkPointResponse
import com.calberio.webservice.core.data.point.RideSharingStationPointResponse
import com.calberio.webservice.core.data.point.SecureBikeParkPointResponse
import com.calberio.webservice.core.data.point.StopAreaPointResponse
import com.calberio.webservice.core.data.point.StopPointPointResponse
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

/**
 * Adding a new kind of point needs both a field here and a branch in toProximityPoint. Without the
 * branch, a response holding only the new key converts to null with nothing logged.
 */
data class ProximityPointResponse(
    @SerializedName("bikeParkPoint")
    val bikePark: BikeParkPointResponse? = null,
    @SerializedName("bikeRentalAgencyPoint")
    val bikeRentalAgency: BikeRentalAgencyPointResponse? = null,
    @SerializedName("bikeSharingStationPoint")
    val bikeSharingStation: BikeSharingStationPointResponse? = null,
    @SerializedName("carSharingStationPoint")
    val carSharingStation: CarSharingStationPointResponse? = null,
    @SerializedName("clusteredLineStopPoint")
    val clusteredLineStopPoint: ClusteredLineStopPointPointResponse? = null,
    @SerializedName("parkPoint")
    val park: ParkPointResponse? = null,
    @SerializedName("parkAndRidePoint")
    val parkAndRide: ParkAndRidePointResponse? = null,
    @SerializedName("stopAreaPoint")
    val stopArea: StopAreaPointResponse? = null,
    @SerializedName("stopPointPoint")
    val stopPoint: StopPointPointResponse? = null,
    @SerializedName("pointOfSalePoint")
    val pointOfSale: PointOfSalePointResponse? = null,
    @SerializedName("secureBikeParkPoint")
    val secureBikePark: SecureBikeParkPointResponse? = null,
    @SerializedName("freeFloatingVehiclePoint")
    val freeFloatingVehicle: FreeFloatingVehiclePointResponse? = null,
    @SerializedName("rideSharingStationPoint")
    val rideSharingStation: RideSharingStationPointResponse? = null,
    @SerializedName("rideSharingParkPoint")
    val rideSharingPark: RideSharingParkPointResponse? = null,
    @SerializedName("rideSharingAdPoint")
    val rideSharingAd: RideSharingAdPointResponse? = null,
    @SerializedName("chargingStationPoint")
    val chargingStation: ChargingStationPointResponse? = null,
    @SerializedName("kickScooterStationPoint")
    val kickScooterStation: KickScooterStationPointResponse? = null,
    @SerializedName("disruptionPlacePoint")
    val disruptionPlacePoint: DisruptionPlaceResponse? = null,
    @SerializedName("pointOfInterest")
    val pointOfInterest: PointOfInterestResponse? = null,
)

// The first non-null field decides the kind of point; conversion errors are logged and yield null.
internal fun ProximityPointResponse.toProximityPoint(): Point? = runCatching {
    // The branch order follows the field order and sets precedence when the service sends more
    // than one key. For example, a response with both stopArea and stopPoint becomes a stop area
    // point, and stopPoint is ignored. When every field is null, as with a JSON object holding
    // only unknown keys, the else branch returns null as a normal result. So onFailure does not
    // run, and that case is not logged.
    when {
        // Any throwable raised inside a converter, such as from a missing required value in the
        // nested response, is caught by runCatching. It is then passed to Timber.parser along with
        // this response, so one bad point does not abort the parse of its neighbours.
        bikePark != null -> bikePark.toBikeParkPoint()
        bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgencyPoint()
        bikeSharingStation != null -> bikeSharingStation.toBikeSharingStationPoint()
        carSharingStation != null -> carSharingStation.toCarSharingStationPoint()
        clusteredLineStopPoint != null -> clusteredLineStopPoint.toClusteredLineStopPointPoint()
        park != null -> park.toParkPoint()
        parkAndRide != null -> parkAndRide.toParkAndRidePoint()
        stopArea != null -> stopArea.toStopAreaPoint()
        stopPoint != null -> stopPoint.toStopPointPoint()
        pointOfSale != null -> pointOfSale.toPointOfSalePoint()
        secureBikePark != null -> secureBikePark.toSecureBikeParkPoint()
        freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehiclePoint()
        rideSharingStation != null -> rideSharingStation.toRideSharingStationPoint()
        rideSharingPark != null -> rideSharingPark.toRideSharingParkPoint()
        rideSharingAd != null -> rideSharingAd.toRideSharingAdPoint()
        chargingStation != null -> chargingStation.toChargingStationPoint()
        kickScooterStation != null -> kickScooterStation.toKickScooterStationPoint()
        // The property keeps the Point suffix while its type is DisruptionPlaceResponse. Its
        // converter is toDisruptionPlacePoint, unlike the other fields, whose converter names
        // follow the property name.
        disruptionPlacePoint != null -> disruptionPlacePoint.toDisruptionPlacePoint()
        // This branch is checked last, so a point of interest is returned only when all eighteen
        // other fields are null. Its JSON key, pointOfInterest, is the only one without the Point
        // suffix.
        pointOfInterest != null -> pointOfInterest.toPointOfInterestPoint()
        else -> null
    }
}.onFailure { t -> Timber.parser("ProximityPointResponse", this, t) }.getOrNull()
