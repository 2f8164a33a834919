/*
 * Turns the deserialized proximity payload into a ProximityComponent for the model layer.
 * toProximityComponent walks the items in order. A TOD zone or a disruption place becomes a
 * ProximityZone. Any other item goes through toProximity, which picks one place field, and the
 * result is wrapped with the item's distance in a ProximityPlace. Items and shapes that throw
 * during conversion are logged and dropped, as are items with no recognised field, so one bad
 * entry leaves the rest of the list intact.
 */
package com.calberio.webservice.proximity.data

import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.tod.toAroundMeZone
import com.calberio.model.proximity.Proximity
import com.calberio.model.proximity.ProximityComponent
import com.calberio.webservice.core.data.toLineStopPoint
import com.calberio.webservice.core.data.toStopArea
import com.calberio.webservice.core.data.toStopPoint
import com.calberio.webservice.core.data.place.toBikePark
import com.calberio.webservice.core.data.place.toBikeRentalAgency
import com.calberio.webservice.core.data.place.toBikeSharingStation
import com.calberio.webservice.core.data.place.toCarSharingStation
import com.calberio.webservice.core.data.place.toChargingStation
import com.calberio.webservice.core.data.place.toDisruptionPlace
import com.calberio.webservice.core.data.place.toFreeFloatingVehicle
import com.calberio.webservice.core.data.place.toKickScooterStation
import com.calberio.webservice.core.data.place.toParkAndRide
import com.calberio.webservice.core.data.place.toPark
import com.calberio.webservice.core.data.place.toPointOfInterest
import com.calberio.webservice.core.data.place.toPointOfSale
import com.calberio.webservice.core.data.place.toRideSharingAd
import com.calberio.webservice.core.data.place.toRideSharingPark
import com.calberio.webservice.core.data.place.toRideSharingStation
import com.calberio.webservice.core.data.place.toSecureBikePark
import com.calberio.webservice.core.data.place.toTodZone
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.place.BikeParkResponse
import com.calberio.webservice.core.data.place.BikeRentalAgencyResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.DisruptionPlaceResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingAdResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.calberio.webservice.core.data.place.SecureBikeParkResponse
import com.calberio.webservice.core.data.place.TodZoneResponse
import com.google.gson.annotations.SerializedName

/**
 * One item of the proximity list: a place of one kind, a TOD zone or a disruption place, with its
 * distance to the asked position. Only one of the place fields is expected to be filled.
 */
data class ProximityResponse(
    @SerializedName("distance") val distance: Int = 0,
    @SerializedName("todZone") val todZone: TodZoneResponse? = null,
    @SerializedName("disruptionPlace") val disruptionPlace: DisruptionPlaceResponse? = null,
    @SerializedName("bikePark") val bikePark: BikeParkResponse? = null,
    @SerializedName("bikeRentalAgency") val bikeRentalAgency: BikeRentalAgencyResponse? = null,
    @SerializedName("bikeSharingStation") val bikeSharingStation: BikeSharingStationResponse? = null,
    @SerializedName("kickScooterStation") val kickScooterStation: KickScooterStationResponse? = null,
    @SerializedName("carSharingStation") val carSharingStation: CarSharingStationResponse? = null,
    @SerializedName("clusteredLineStopPoint") val clusteredLineStopPoint: ClusteredLineStopPointResponse? = null,
    @SerializedName("park") val park: ParkResponse? = null,
    @SerializedName("parkAndRide") val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName("stopPoint") val stopPoint: StopPointResponse? = null,
    @SerializedName("pointOfSale") val pointOfSale: PointOfSaleResponse? = null,
    @SerializedName("secureBikePark") val secureBikePark: SecureBikeParkResponse? = null,
    @SerializedName("freeFloatingVehicle") val freeFloatingVehicle: FreeFloatingVehicleResponse? = null,
    @SerializedName("rideSharingStation") val rideSharingStation: RideSharingStationResponse? = null,
    @SerializedName("rideSharingPark") val rideSharingPark: RideSharingParkResponse? = null,
    @SerializedName("rideSharingAd") val rideSharingAd: RideSharingAdResponse? = null,
    @SerializedName("chargingStation") val chargingStation: ChargingStationResponse? = null,
    @SerializedName("pointOfInterest") val pointOfInterest: PointOfInterestResponse? = null,
)

/**
 * Both lists keep the server order; an empty payload, or one where every entry fails, gives a
 * component with empty lists rather than an error.
 */
internal fun ProximityResponses.toProximityComponent() : ProximityComponent {
    // Nulls come from failed conversions and from items with none of the known fields, so the
    // result can be shorter than the input. Example: an item with distance 120 and only stopPoint
    // set falls to the else branch and becomes ProximityPlace(distance = 120, place =
    // stopPoint.toStopPoint()).
    val proximities = proximityResponses.mapNotNull {
        // Place conversions rarely reach this catch, since toProximity catches its own exceptions
        // and returns null; it mainly guards the zone conversions.
        try {
            // The first matching branch wins: an item carrying both a todZone and a bikePark
            // becomes a zone, and the bike park is ignored.
            when {
                // The item's distance is not used for TOD zones, unlike disruption places on the
                // next line.
                it.todZone != null -> Proximity.ProximityZone(it.todZone.toTodZone().toAroundMeZone())
                it.disruptionPlace != null -> Proximity.ProximityZone(it.disruptionPlace.toDisruptionPlace(it.distance))
                else -> it.toProximity()?.let { place -> Proximity.ProximityPlace(distance = it.distance, place = place) }
            }
        } catch (e: Exception) {
            // The whole item is logged through its toString, so the warning shows which fields
            // were set.
            Timber.w(e, "Could not convert ${ProximityResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    }
    // Shape entries whose shapeLine is absent map to null and are left out, the same as entries
    // whose conversion throws.
    val shapes = shapeResponses.mapNotNull {
        try {
            it.shapeLine?.toShape()
        } catch (e: Exception) {
            Timber.w(e, "Could not convert ${ShapesResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    }
    return ProximityComponent(
        proximities = proximities,
        shapes = shapes,
    )
}

/**
 * Checks the place fields in a fixed order and converts only the first non-null one; with stopArea
 * and stopPoint both set, the stop area is returned. Yields null when no place field is set or the
 * converter throws. todZone and disruptionPlace are not checked here, so callers that need them
 * must test those first, as toProximityComponent does.
 */
internal fun ProximityResponse.toProximity(): Place? = try {
    when {
        bikePark != null -> bikePark.toBikePark()
        bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgency()
        bikeSharingStation != null -> bikeSharingStation.toBikeSharingStation()
        kickScooterStation != null -> kickScooterStation.toKickScooterStation()
        carSharingStation != null -> carSharingStation.toCarSharingStation()
        // Clustered line stop points go through toLineStopPoint rather than a converter named
        // after the clustered type.
        clusteredLineStopPoint != null -> clusteredLineStopPoint.toLineStopPoint()
        park != null -> park.toPark()
        parkAndRide != null -> parkAndRide.toParkAndRide()
        stopArea != null -> stopArea.toStopArea()
        stopPoint != null -> stopPoint.toStopPoint()
        pointOfSale != null -> pointOfSale.toPointOfSale()
        secureBikePark != null -> secureBikePark.toSecureBikePark()
        freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehicle()
        rideSharingStation != null -> rideSharingStation.toRideSharingStation()
        rideSharingPark != null -> rideSharingPark.toRideSharingPark()
        rideSharingAd != null -> rideSharingAd.toRideSharingAd()
        chargingStation != null -> chargingStation.toChargingStation()
        pointOfInterest != null -> pointOfInterest.toPointOfInterest()
        else -> null
    }
} catch (e: Exception) {
    // Unlike the caller's warning, this message omits the item, and the null return makes the
    // caller drop it without a second log.
    Timber.w(e, "Response item could not be converted to Proximity Item")
    null
}
