package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Arrivals
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NextArrivalsApi {
    /**
     * Returns the [Arrivals] at [lon]; [lat].
     *
     * @param lat
     * @param lon
     * @param filter
     * @param fromDatetime starts the research of the next arrivals from this [DateTime]
     * @param untilDatetime
     * @param duration
     * @param depth
     * @param count
     * @param startPage
     * @param maxDateTimes
     * @param forbiddenId to forbid some [PhysicalMode]
     * @param forbiddenUris to forbid some [PhysicalMode]
     * @param calendar
     * @param distance
     * @param showCodes
     * @param dataFreshness
     * @param itemsPerSchedule
     * @param disableGeojson
     * @param directionType
     * @return [Response] [Arrivals]
     */
    @GET("coverage/{lon};{lat}/arrivals")
    suspend fun getCoverageLonLatArrivals(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Query("filter") filter: String? = null,
        @Query("from_datetime") fromDatetime: DateTime? = null,
        @Query("until_datetime") untilDatetime: DateTime? = null,
        @Query("duration") duration: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("max_date_times") maxDateTimes: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("calendar") calendar: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("items_per_schedule") itemsPerSchedule: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("direction_type") directionType: String? = null,
    ): Response<Arrivals>

    /**
     * Returns the arrivals at the [uri]
     *
     * @param lat [kotlin.Double]
     * @param lon [kotlin.Double]
     * @param uri [kotlin.String]
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next arrivals from this [DateTime]
     * @param untilDatetime [DateTime]
     * @param duration [kotlin.Int]
     * @param depth [kotlin.Int]
     * @param count [kotlin.Int]
     * @param startPage [kotlin.Int]
     * @param maxDateTimes [kotlin.Int]
     * @param forbiddenId to forbid some [PhysicalMode]
     * @param forbiddenUris to forbid some [PhysicalMode]
     * @param calendar [kotlin.String]
     * @param distance [kotlin.Int]
     * @param showCodes [kotlin.Boolean]
     * @param dataFreshness [kotlin.String]
     * @param itemsPerSchedule [kotlin.Int]
     * @param disableGeojson [kotlin.Boolean]
     * @param directionType [kotlin.String]
     * @return [Response] [Arrivals]
     */
    @GET("coverage/{lon};{lat}/{uri}/arrivals")
    suspend fun getCoverageLonLatUriArrivals(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("uri")
        uri: String,
        @Query("filter") filter: String? = null,
        @Query("from_datetime") fromDatetime: DateTime? = null,
        @Query("until_datetime") untilDatetime: DateTime? = null,
        @Query("duration") duration: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("max_date_times") maxDateTimes: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("calendar") calendar: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("items_per_schedule") itemsPerSchedule: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("direction_type") directionType: String? = null,
    ): Response<Arrivals>

    /**
     * Returns the arrivals from the [region] API.
     * @param region
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next arrivals from this [DateTime]
     * @param untilDatetime [DateTime]
     * @param duration [kotlin.Int]
     * @param depth [kotlin.Int]
     * @param count [kotlin.Int]
     * @param startPage [kotlin.Int]
     * @param maxDateTimes [kotlin.Int]
     * @param forbiddenId to forbid some [PhysicalMode]
     * @param forbiddenUris to forbid some [PhysicalMode]
     * @param calendar [kotlin.String]
     * @param distance [kotlin.Int]
     * @param showCodes [kotlin.Boolean]
     * @param dataFreshness [kotlin.String]
     * @param itemsPerSchedule [kotlin.Int]
     * @param disableGeojson [kotlin.Boolean]
     * @param directionType [kotlin.String]
     * @return [Response] [Arrivals]
     */
    @GET("coverage/{region}/arrivals")
    suspend fun getCoverageRegionArrivals(
        @Path("region") region: String,
        @Query("filter") filter: String? = null,
        @Query("from_datetime") fromDatetime: DateTime? = null,
        @Query("until_datetime") untilDatetime: DateTime? = null,
        @Query("duration") duration: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("max_date_times") maxDateTimes: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("calendar") calendar: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("items_per_schedule") itemsPerSchedule: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("direction_type") directionType: String? = null,
    ): Response<Arrivals>

    /**
     * Returns the arrivals from the [region] API and with the [uri]
     *
     * @param region
     * @param uri [kotlin.String]
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next arrivals from this [DateTime]
     * @param untilDatetime [DateTime]
     * @param duration [kotlin.Int]
     * @param depth [kotlin.Int]
     * @param count [kotlin.Int]
     * @param startPage [kotlin.Int]
     * @param maxDateTimes [kotlin.Int]
     * @param forbiddenId to forbid some [PhysicalMode]
     * @param forbiddenUris to forbid some [PhysicalMode]
     * @param calendar [kotlin.String]
     * @param distance [kotlin.Int]
     * @param showCodes [kotlin.Boolean]
     * @param dataFreshness [kotlin.String]
     * @param itemsPerSchedule [kotlin.Int]
     * @param disableGeojson [kotlin.Boolean]
     * @param directionType [kotlin.String]
     * @return [Response] [Arrivals]
     */
    @GET("coverage/{region}/{uri}/arrivals")
    suspend fun getCoverageRegionUriArrivals(
        @Path("region") region: String,
        @Path("uri") uri: String,
        @Query("filter") filter: String? = null,
        @Query("from_datetime") fromDatetime: DateTime? = null,
        @Query("until_datetime") untilDatetime: DateTime? = null,
        @Query("duration") duration: Int? = null,
        @Query("depth") depth: Int? = null,
        @Query("count") count: Int? = null,
        @Query("start_page") startPage: Int? = null,
        @Query("max_date_times") maxDateTimes: Int? = null,
        @Query("forbidden_id[]") forbiddenId: List<String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
        @Query("calendar") calendar: String? = null,
        @Query("distance") distance: Int? = null,
        @Query("show_codes") showCodes: Boolean? = null,
        @Query("data_freshness") dataFreshness: String? = null,
        @Query("items_per_schedule") itemsPerSchedule: Int? = null,
        @Query("disable_geojson") disableGeojson: Boolean? = null,
        @Query("direction_type") directionType: String? = null,
    ): Response<Arrivals>
}
