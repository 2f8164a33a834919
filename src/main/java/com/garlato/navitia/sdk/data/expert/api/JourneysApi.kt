/*
 * Declares a Retrofit service that turns Kotlin calls into GET requests for journey searches and
 * returns each HTTP reply as a Response wrapping a Journeys body. All three methods take the same
 * optional query parameters and differ only in the path: coverage picked by coordinates, coverage
 * picked by a region string, or no coverage prefix at all. Every query argument defaults to null,
 * and Retrofit leaves null query values out of the URL, so a caller passes only the filters it
 * needs. No state is shared between calls, and the methods can be called in any order.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Journeys
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from the annotations, so the interface holds no
 * logic; its methods must be called from a coroutine because they are suspend functions. Non-2xx
 * replies do not throw here: they come back as a Response whose isSuccessful is false and whose
 * body() is null, so callers must check the status before reading Journeys. Transport failures and
 * body conversion errors are thrown from the suspending call instead. The paths have no leading
 * slash, so they are resolved relative to the base URL given to Retrofit.
 */
interface JourneysApi {
    /**
     * Path placeholders are bound by name, not by argument order, so lat is declared first but
     * written second: lat = 48.85 and lon = 2.35 give the path coverage/2.35;48.85/journeys. Each
     * List argument becomes one repeated query pair per element, with the brackets kept as part of
     * the key. For example, firstSectionMode = listOf("walking", "bike") sends
     * first_section_mode[]=walking and then first_section_mode[]=bike. An empty list sends no pair
     * for that key, the same as null. Swapping the two coordinate arguments still compiles,
     * because both are Double, but it points the request at another place.
     */
    @GET("coverage/{lon};{lat}/journeys")
    suspend fun getCoverageLonLatJourneys(
        @Path(value = "lat") lat: Double,
        @Path(value = "lon") lon: Double,
        @Query(value = "from") from: String? = null,
        @Query(value = "to") to: String? = null,
        @Query(value = "datetime") datetime: DateTime? = null,
        @Query(value = "datetime_represents") datetimeRepresents: String? = null,
        @Query(value = "max_nb_transfers") maxNbTransfers: Int? = null,
        @Query(value = "min_nb_transfers") minNbTransfers: Int? = null,
        @Query(value = "first_section_mode[]") firstSectionMode: List<String>? = null,
        @Query(value = "last_section_mode[]") lastSectionMode: List<String>? = null,
        @Query(value = "max_duration_to_pt") maxDurationToPt: Int? = null,
        @Query(value = "max_walking_duration_to_pt") maxWalkingDurationToPt: Int? = null,
        @Query(value = "max_bike_duration_to_pt") maxBikeDurationToPt: Int? = null,
        @Query(value = "max_bss_duration_to_pt") maxBssDurationToPt: Int? = null,
        @Query(value = "max_car_duration_to_pt") maxCarDurationToPt: Int? = null,
        @Query(value = "max_ridesharing_duration_to_pt") maxRidesharingDurationToPt: Int? = null,
        @Query(value = "max_car_no_park_duration_to_pt") maxCarNoParkDurationToPt: Int? = null,
        @Query(value = "max_taxi_duration_to_pt") maxTaxiDurationToPt: Int? = null,
        @Query(value = "walking_speed") walkingSpeed: Float? = null,
        @Query(value = "bike_speed") bikeSpeed: Float? = null,
        @Query(value = "bss_speed") bssSpeed: Float? = null,
        @Query(value = "car_speed") carSpeed: Float? = null,
        @Query(value = "ridesharing_speed") ridesharingSpeed: Float? = null,
        @Query(value = "car_no_park_speed") carNoParkSpeed: Float? = null,
        @Query(value = "taxi_speed") taxiSpeed: Float? = null,
        @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query(value = "allowed_id[]") allowedId: List<String>? = null,
        @Query(value = "disruption_active") disruptionActive: Boolean? = null,
        @Query(value = "data_freshness") dataFreshness: String? = null,
        @Query(value = "max_duration") maxDuration: Int? = null,
        @Query(value = "wheelchair") wheelchair: Boolean? = null,
        @Query(value = "traveler_type") travelerType: String? = null,
        @Query(value = "direct_path") directPath: String? = null,
        @Query(value = "free_radius_from") freeRadiusFrom: Int? = null,
        @Query(value = "free_radius_to") freeRadiusTo: Int? = null,
        @Query(value = "direct_path_mode[]") directPathMode: List<String>? = null,
        @Query(value = "partner_services[]") partnerServices: List<String>? = null,
        @Query(value = "count") count: Int? = null,
        @Query(value = "is_journey_schedules") isJourneySchedules: Boolean? = null,
        @Query(value = "min_nb_journeys") minNbJourneys: Int? = null,
        @Query(value = "max_nb_journeys") maxNbJourneys: Int? = null,
        @Query(value = "bss_stands") bssStands: Boolean? = null,
        @Query(value = "add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query(value = "timeframe_duration") timeframeDuration: Int? = null,
        @Query(value = "equipment_details") equipmentDetails: Boolean? = null,
        @Query(value = "max_taxi_direct_path_duration") maxTaxiDirectPathDuration: Int? = null,
        @Query(value = "max_walking_direct_path_duration") maxWalkingDirectPathDuration: Int? = null,
        @Query(
            value = "max_car_no_park_direct_path_duration"
        ) maxCarNoParkDirectPathDuration: Int? = null,
        @Query(value = "max_car_direct_path_duration") maxCarDirectPathDuration: Int? = null,
        @Query(
            value = "max_ridesharing_direct_path_duration"
        ) maxRidesharingDirectPathDuration: Int? = null,
        @Query(value = "max_bss_direct_path_duration") maxBssDirectPathDuration: Int? = null,
        @Query(value = "max_bike_direct_path_duration") maxBikeDirectPathDuration: Int? = null,
        @Query(value = "depth") depth: Int? = null,
        @Query(value = "max_waiting_duration") maxWaitingDuration: Int? = null,
    ): Response<Journeys>

    /**
     * The region string is URL-encoded before it is placed into the single path segment, and an
     * empty string would leave that segment blank. With only region given, the request is GET
     * coverage/<region>/journeys with no query string, because every null argument is dropped. The
     * datetime argument is turned into text by a string converter registered on the Retrofit
     * instance, or by DateTime.toString() when none matches, so the wire format depends on how
     * Retrofit is built. Boolean and Float values are sent as their Kotlin text: wheelchair = true
     * gives wheelchair=true, and walkingSpeed = 1.12f gives walking_speed=1.12.
     */
    @GET("coverage/{region}/journeys")
    suspend fun getCoverageRegionJourneys(
        @Path(value = "region") region: String,
        @Query(value = "from") from: String? = null,
        @Query(value = "to") to: String? = null,
        @Query(value = "datetime") datetime: DateTime? = null,
        @Query(value = "datetime_represents") datetimeRepresents: String? = null,
        @Query(value = "max_nb_transfers") maxNbTransfers: Int? = null,
        @Query(value = "min_nb_transfers") minNbTransfers: Int? = null,
        @Query(value = "first_section_mode[]") firstSectionMode: List<String>? = null,
        @Query(value = "last_section_mode[]") lastSectionMode: List<String>? = null,
        @Query(value = "max_duration_to_pt") maxDurationToPt: Int? = null,
        @Query(value = "max_walking_duration_to_pt") maxWalkingDurationToPt: Int? = null,
        @Query(value = "max_bike_duration_to_pt") maxBikeDurationToPt: Int? = null,
        @Query(value = "max_bss_duration_to_pt") maxBssDurationToPt: Int? = null,
        @Query(value = "max_car_duration_to_pt") maxCarDurationToPt: Int? = null,
        @Query(value = "max_ridesharing_duration_to_pt") maxRidesharingDurationToPt: Int? = null,
        @Query(value = "max_car_no_park_duration_to_pt") maxCarNoParkDurationToPt: Int? = null,
        @Query(value = "max_taxi_duration_to_pt") maxTaxiDurationToPt: Int? = null,
        @Query(value = "walking_speed") walkingSpeed: Float? = null,
        @Query(value = "bike_speed") bikeSpeed: Float? = null,
        @Query(value = "bss_speed") bssSpeed: Float? = null,
        @Query(value = "car_speed") carSpeed: Float? = null,
        @Query(value = "ridesharing_speed") ridesharingSpeed: Float? = null,
        @Query(value = "car_no_park_speed") carNoParkSpeed: Float? = null,
        @Query(value = "taxi_speed") taxiSpeed: Float? = null,
        @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query(value = "allowed_id[]") allowedId: List<String>? = null,
        @Query(value = "disruption_active") disruptionActive: Boolean? = null,
        @Query(value = "data_freshness") dataFreshness: String? = null,
        @Query(value = "max_duration") maxDuration: Int? = null,
        @Query(value = "wheelchair") wheelchair: Boolean? = null,
        @Query(value = "traveler_type") travelerType: String? = null,
        @Query(value = "direct_path") directPath: String? = null,
        @Query(value = "free_radius_from") freeRadiusFrom: Int? = null,
        @Query(value = "free_radius_to") freeRadiusTo: Int? = null,
        @Query(value = "direct_path_mode[]") directPathMode: List<String>? = null,
        @Query(value = "partner_services[]") partnerServices: List<String>? = null,
        @Query(value = "count") count: Int? = null,
        @Query(value = "is_journey_schedules") isJourneySchedules: Boolean? = null,
        @Query(value = "min_nb_journeys") minNbJourneys: Int? = null,
        @Query(value = "max_nb_journeys") maxNbJourneys: Int? = null,
        @Query(value = "bss_stands") bssStands: Boolean? = null,
        @Query(value = "add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query(value = "timeframe_duration") timeframeDuration: Int? = null,
        @Query(value = "equipment_details") equipmentDetails: Boolean? = null,
        @Query(value = "max_taxi_direct_path_duration") maxTaxiDirectPathDuration: Int? = null,
        @Query(value = "max_walking_direct_path_duration") maxWalkingDirectPathDuration: Int? = null,
        @Query(
            value = "max_car_no_park_direct_path_duration"
        ) maxCarNoParkDirectPathDuration: Int? = null,
        @Query(value = "max_car_direct_path_duration") maxCarDirectPathDuration: Int? = null,
        @Query(
            value = "max_ridesharing_direct_path_duration"
        ) maxRidesharingDirectPathDuration: Int? = null,
        @Query(value = "max_bss_direct_path_duration") maxBssDirectPathDuration: Int? = null,
        @Query(value = "max_bike_direct_path_duration") maxBikeDirectPathDuration: Int? = null,
        @Query(value = "depth") depth: Int? = null,
        @Query(value = "max_waiting_duration") maxWaitingDuration: Int? = null,
    ): Response<Journeys>

    /**
     * Takes the same query names as the two coverage methods but no path arguments, so the request
     * always goes to journeys under the base URL, and the caller has no way to name a coverage
     * here. Because every argument is optional, getJourneys() with nothing set sends a bare GET
     * journeys, and any check that from or to are present is left to the server. The parameters
     * mirror the other methods' list, so when one query name changes, all three signatures have to
     * change together, or the three calls will send different requests for the same input.
     */
    @GET("journeys")
    suspend fun getJourneys(
        @Query(value = "from") from: String? = null,
        @Query(value = "to") to: String? = null,
        @Query(value = "datetime") datetime: DateTime? = null,
        @Query(value = "datetime_represents") datetimeRepresents: String? = null,
        @Query(value = "max_nb_transfers") maxNbTransfers: Int? = null,
        @Query(value = "min_nb_transfers") minNbTransfers: Int? = null,
        @Query(value = "first_section_mode[]") firstSectionMode: List<String>? = null,
        @Query(value = "last_section_mode[]") lastSectionMode: List<String>? = null,
        @Query(value = "max_duration_to_pt") maxDurationToPt: Int? = null,
        @Query(value = "max_walking_duration_to_pt") maxWalkingDurationToPt: Int? = null,
        @Query(value = "max_bike_duration_to_pt") maxBikeDurationToPt: Int? = null,
        @Query(value = "max_bss_duration_to_pt") maxBssDurationToPt: Int? = null,
        @Query(value = "max_car_duration_to_pt") maxCarDurationToPt: Int? = null,
        @Query(value = "max_ridesharing_duration_to_pt") maxRidesharingDurationToPt: Int? = null,
        @Query(value = "max_car_no_park_duration_to_pt") maxCarNoParkDurationToPt: Int? = null,
        @Query(value = "max_taxi_duration_to_pt") maxTaxiDurationToPt: Int? = null,
        @Query(value = "walking_speed") walkingSpeed: Float? = null,
        @Query(value = "bike_speed") bikeSpeed: Float? = null,
        @Query(value = "bss_speed") bssSpeed: Float? = null,
        @Query(value = "car_speed") carSpeed: Float? = null,
        @Query(value = "ridesharing_speed") ridesharingSpeed: Float? = null,
        @Query(value = "car_no_park_speed") carNoParkSpeed: Float? = null,
        @Query(value = "taxi_speed") taxiSpeed: Float? = null,
        @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query(value = "allowed_id[]") allowedId: List<String>? = null,
        @Query(value = "disruption_active") disruptionActive: Boolean? = null,
        @Query(value = "data_freshness") dataFreshness: String? = null,
        @Query(value = "max_duration") maxDuration: Int? = null,
        @Query(value = "wheelchair") wheelchair: Boolean? = null,
        @Query(value = "traveler_type") travelerType: String? = null,
        @Query(value = "direct_path") directPath: String? = null,
        @Query(value = "free_radius_from") freeRadiusFrom: Int? = null,
        @Query(value = "free_radius_to") freeRadiusTo: Int? = null,
        @Query(value = "direct_path_mode[]") directPathMode: List<String>? = null,
        @Query(value = "partner_services[]") partnerServices: List<String>? = null,
        @Query(value = "count") count: Int? = null,
        @Query(value = "is_journey_schedules") isJourneySchedules: Boolean? = null,
        @Query(value = "min_nb_journeys") minNbJourneys: Int? = null,
        @Query(value = "max_nb_journeys") maxNbJourneys: Int? = null,
        @Query(value = "bss_stands") bssStands: Boolean? = null,
        @Query(value = "add_poi_infos[]") addPoiInfos: List<String>? = null,
        @Query(value = "timeframe_duration") timeframeDuration: Int? = null,
        @Query(value = "equipment_details") equipmentDetails: Boolean? = null,
        @Query(value = "max_taxi_direct_path_duration") maxTaxiDirectPathDuration: Int? = null,
        @Query(value = "max_walking_direct_path_duration") maxWalkingDirectPathDuration: Int? = null,
        @Query(
            value = "max_car_no_park_direct_path_duration"
        ) maxCarNoParkDirectPathDuration: Int? = null,
        @Query(value = "max_car_direct_path_duration") maxCarDirectPathDuration: Int? = null,
        @Query(
            value = "max_ridesharing_direct_path_duration"
        ) maxRidesharingDirectPathDuration: Int? = null,
        @Query(value = "max_bss_direct_path_duration") maxBssDirectPathDuration: Int? = null,
        @Query(value = "max_bike_direct_path_duration") maxBikeDirectPathDuration: Int? = null,
        @Query(value = "depth") depth: Int? = null,
        @Query(value = "max_waiting_duration") maxWaitingDuration: Int? = null
    ): Response<Journeys>
}
