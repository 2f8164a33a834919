/*
 * Declares cached access to place details: one Store per place kind, keyed by the place id string,
 * plus one departures Store keyed by line and stop.
 */
package com.calberio.repository.place.data

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Line

interface PlaceRepository {

    /**
     * Keyed by the whole UpcomingDeparturesKey, so a stop point and a stop area with equal ids on
     * the same line are cached apart; each value wraps schedules and a list of directions in a
     * Result.
     */
    val upcomingDepartures: Store<UpcomingDeparturesKey, Result<Pair<List<StopPointTimeSchedule>, List<Direction>>>>

    /**
     * Lines serving a stop point, keyed by the stop point id.
     */
    val stopPointLines: Store<String, List<Line>>
    val parking: Store<String, Place.Park>
    val bikeRentalAgency: Store<String, Place.BikeRentalAgency>
    val bikeSharingStation: Store<String, Place.BikeSharingStation>
    val pointOfInterest: Store<String, Place.PointOfInterest>
    val rideSharingStation: Store<String, Place.RideSharingStation>
    val parkAndRide: Store<String, Place.ParkAndRide>
    val carSharingStation: Store<String, Place.CarSharingStation>
    val pointOfSale: Store<String, Place.PointOfSale>
    val bikePark: Store<String, Place.BikePark>
    val chargingStation: Store<String, Place.ChargingStation>
    val clusteredLineStopPoint: Store<String, Place.ClusteredLineStopPoint>
    val freeFloatingVehicle: Store<String, Place.FreeFloatingVehicle>
    val kickScooterStation: Store<String, Place.KickScooterStation>
    val rideSharingPark: Store<String, Place.RideSharingPark>
    val secureBikePark: Store<String, Place.SecureBikePark>
    val stopArea: Store<String, Place.StopArea>
    val stopPoint: Store<String, Place.StopPoint>
}
