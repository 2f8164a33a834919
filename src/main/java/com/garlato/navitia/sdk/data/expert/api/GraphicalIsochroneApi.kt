package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.GraphicalIsrochone1
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GraphicalIsochroneApi {

    /**
     * Compute the graphical isochrones of all public transports available.
     *
     * @param region Region name (i.e. paris, vineuil, idfm, ...)
     * @param from Departure coordinate(format is _latitude:longitude_, crs : WGS84 epsg:4326)
     * @param to Arrival coordinate(format is _latitude:longitude_, crs : WGS84 epsg:4326)
     * @param datetime Datetime of departure, follow iso norm (format is _yyyyMMddTHHmmss_)
     * @param datetimeRepresents Whether the datetime represents the desired departure or arrival
     * @param maxNbTransfers max transfers
     * @param minNbTransfers min transfers
     * @param firstSectionMode first section mode
     * @param lastSectionMode last section mode
     * @param maxDurationToPt max duration to pt
     * @param maxWalkingDurationToPt max walking duration to pt
     * @param maxBikeDurationToPt max bike duration
     * @param maxBssDurationToPt max bss duration
     * @param maxCarDurationToPt max car duration
     * @param maxRidesharingDurationToPt max ridesharing duration
     * @param maxCarNoParkDurationToPt max car no parc duration
     * @param maxTaxiDurationToPt max taxi duration
     * @param walkingSpeed walking speed
     * @param bikeSpeed bike speed
     * @param bssSpeed bss speed
     * @param carSpeed car speed
     * @param ridesharingSpeed ridesharing speed
     * @param carNoParkSpeed car no parc speed
     * @param taxiSpeed taxi speed
     * @param forbiddenUris forbidden uris
     * @param allowedId allowed id
     * @param disruptionActive disruption active
     * @param dataFreshness data freshness
     * @param maxDuration max journey duration (in seconds)
     * @param wheelchair with wheelchair
     * @param travelerType traveler type
     * @param directPath list/station for direct path
     * @param freeRadiusFrom Same as `free_radius_to` but about origin
     * @param freeRadiusTo Allows you to set an initial free walk radius around destination.
     * @param directPathMode mode for direct path
     * @param partnerServices partner services
     * @param minDuration Minimum travel duration (in seconds) of one or more isochrones
     * @param boundaryDuration List of one or more travel times (in seconds) that are used to generate the isochrones.
     */
    @GET("coverage/{region}/isochrones")
    suspend fun getCoverageRegionIsochrones(@Path("region") region: String,
                               @Query("from") from: String? = null,
                               @Query("to") to: String? = null,
                               @Query("datetime") datetime: org.joda.time.DateTime? = null,
                               @Query("datetime_represents") datetimeRepresents: String? = null,
                               @Query("max_nb_transfers") maxNbTransfers: Int? = null,
                               @Query("min_nb_transfers") minNbTransfers: Int? = null,
                               @Query("first_section_mode[]") firstSectionMode: List<String>? = null,
                               @Query("last_section_mode[]") lastSectionMode: List<String>? = null,
                               @Query("max_duration_to_pt") maxDurationToPt: Int? = null,
                               @Query("max_walking_duration_to_pt") maxWalkingDurationToPt: Int? = null,
                               @Query("max_bike_duration_to_pt") maxBikeDurationToPt: Int? = null,
                               @Query("max_bss_duration_to_pt") maxBssDurationToPt: Int? = null,
                               @Query("max_car_duration_to_pt") maxCarDurationToPt: Int? = null,
                               @Query("max_ridesharing_duration_to_pt") maxRidesharingDurationToPt: Int? = null,
                               @Query("max_car_no_park_duration_to_pt") maxCarNoParkDurationToPt: Int? = null,
                               @Query("max_taxi_duration_to_pt") maxTaxiDurationToPt: Int? = null,
                               @Query("walking_speed") walkingSpeed: Float? = null,
                               @Query("bike_speed") bikeSpeed: Float? = null,
                               @Query("bss_speed") bssSpeed: Float? = null,
                               @Query("car_speed") carSpeed: Float? = null,
                               @Query("ridesharing_speed") ridesharingSpeed: Float? = null,
                               @Query("car_no_park_speed") carNoParkSpeed: Float? = null,
                               @Query("taxi_speed") taxiSpeed: Float? = null,
                               @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
                               @Query("allowed_id[]") allowedId: List<String>? = null,
                               @Query("disruption_active") disruptionActive: Boolean? = null,
                               @Query("data_freshness") dataFreshness: String? = null,
                               @Query("max_duration") maxDuration: Int? = null,
                               @Query("wheelchair") wheelchair: Boolean? = null,
                               @Query("traveler_type") travelerType: String? = null,
                               @Query("direct_path") directPath: String? = null,
                               @Query("free_radius_from") freeRadiusFrom: Int? = null,
                               @Query("free_radius_to") freeRadiusTo: Int? = null,
                               @Query("direct_path_mode[]") directPathMode: List<String>? = null,
                               @Query("partner_services[]") partnerServices: List<String>? = null,
                               @Query("min_duration") minDuration: Int? = null,
                               @Query("boundary_duration[]") boundaryDuration: List<Int>? = null
    ): retrofit2.Response<GraphicalIsrochone1>

    /**
     * Compute the graphical isochrones of all public transports available.
     *
     * @param lon longitude
     * @param lat latitude
     * @param from Departure coordinate(format is _latitude:longitude_, crs : WGS84 epsg:4326)
     * @param to Arrival coordinate(format is _latitude:longitude_, crs : WGS84 epsg:4326)
     * @param datetime Datetime of departure, follow iso norm (format is _yyyyMMddTHHmmss_)
     * @param datetimeRepresents Whether the datetime represents the desired departure or arrival
     * @param maxNbTransfers max transfers
     * @param minNbTransfers min transfers
     * @param firstSectionMode first section mode
     * @param lastSectionMode last section mode
     * @param maxDurationToPt max duration to pt
     * @param maxWalkingDurationToPt max walking duration to pt
     * @param maxBikeDurationToPt max bike duration
     * @param maxBssDurationToPt max bss duration
     * @param maxCarDurationToPt max car duration
     * @param maxRidesharingDurationToPt max ridesharing duration
     * @param maxCarNoParkDurationToPt max car no parc duration
     * @param maxTaxiDurationToPt max taxi duration
     * @param walkingSpeed walking speed
     * @param bikeSpeed bike speed
     * @param bssSpeed bss speed
     * @param carSpeed car speed
     * @param ridesharingSpeed ridesharing speed
     * @param carNoParkSpeed car no parc speed
     * @param taxiSpeed taxi speed
     * @param forbiddenUris forbidden uris
     * @param allowedId allowed id
     * @param disruptionActive disruption active
     * @param dataFreshness data freshness
     * @param maxDuration max journey duration (in seconds)
     * @param wheelchair with wheelchair
     * @param travelerType traveler type
     * @param directPath list/station for direct path
     * @param freeRadiusFrom Same as `free_radius_to` but about origin
     * @param freeRadiusTo Allows you to set an initial free walk radius around destination.
     * @param directPathMode mode for direct path
     * @param partnerServices partner services
     * @param minDuration Minimum travel duration (in seconds) of one or more isochrones
     * @param boundaryDuration List of one or more travel times (in seconds) that are used to generate the isochrones.
     */
    @GET("coverage/{lon};{lat}/isochrones")
    suspend fun getCoverageLonLatIsochrones(@Path("lat") lat: Double,
                               @Path("lon") lon: Double,
                               @Query("from") from: String? = null,
                               @Query("to") to: String? = null,
                               @Query("datetime") datetime: org.joda.time.DateTime? = null,
                               @Query("datetime_represents") datetimeRepresents: String? = null,
                               @Query("max_nb_transfers") maxNbTransfers: Int? = null,
                               @Query("min_nb_transfers") minNbTransfers: Int? = null,
                               @Query("first_section_mode[]") firstSectionMode: List<String>? = null,
                               @Query("last_section_mode[]") lastSectionMode: List<String>? = null,
                               @Query("max_duration_to_pt") maxDurationToPt: Int? = null,
                               @Query("max_walking_duration_to_pt") maxWalkingDurationToPt: Int? = null,
                               @Query("max_bike_duration_to_pt") maxBikeDurationToPt: Int? = null,
                               @Query("max_bss_duration_to_pt") maxBssDurationToPt: Int? = null,
                               @Query("max_car_duration_to_pt") maxCarDurationToPt: Int? = null,
                               @Query("max_ridesharing_duration_to_pt") maxRidesharingDurationToPt: Int? = null,
                               @Query("max_car_no_park_duration_to_pt") maxCarNoParkDurationToPt: Int? = null,
                               @Query("max_taxi_duration_to_pt") maxTaxiDurationToPt: Int? = null,
                               @Query("walking_speed") walkingSpeed: Float? = null,
                               @Query("bike_speed") bikeSpeed: Float? = null,
                               @Query("bss_speed") bssSpeed: Float? = null,
                               @Query("car_speed") carSpeed: Float? = null,
                               @Query("ridesharing_speed") ridesharingSpeed: Float? = null,
                               @Query("car_no_park_speed") carNoParkSpeed: Float? = null,
                               @Query("taxi_speed") taxiSpeed: Float? = null,
                               @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
                               @Query("allowed_id[]") allowedId: List<String>? = null,
                               @Query("disruption_active") disruptionActive: Boolean? = null,
                               @Query("data_freshness") dataFreshness: String? = null,
                               @Query("max_duration") maxDuration: Int? = null,
                               @Query("wheelchair") wheelchair: Boolean? = null,
                               @Query("traveler_type") travelerType: String? = null,
                               @Query("direct_path") directPath: String? = null,
                               @Query("free_radius_from") freeRadiusFrom: Int? = null,
                               @Query("free_radius_to") freeRadiusTo: Int? = null,
                               @Query("direct_path_mode[]") directPathMode: List<String>? = null,
                               @Query("partner_services[]") partnerServices: List<String>? = null,
                               @Query("min_duration") minDuration: Int? = null,
                               @Query("boundary_duration[]") boundaryDuration: List<Int>? = null
    ): retrofit2.Response<GraphicalIsrochone1>
}
