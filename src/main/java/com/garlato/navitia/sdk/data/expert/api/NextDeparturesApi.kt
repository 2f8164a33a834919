package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Departures
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NextDeparturesApi {

    /**
     * Gets the next departures at [lon]; [lat].
     *
     * @param lat [kotlin.Double]
     * @param lon [kotlin.Double]
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next departures from this [DateTime]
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
     * @return [Response] [Departures]
     */
    @GET("coverage/{lon};{lat}/departures")
    suspend fun getCoverageLonLatDepartures(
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
    ): Response<Departures>

    /**
     * Gets the next departures through the **stop point** or **stop area** with the [uri].
     *
     * @param lat [kotlin.Double]
     * @param lon [kotlin.Double]
     * @param uri [kotlin.String]
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next departures from this [DateTime]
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
     * @return [Response] [Departures]
     */
    @GET("coverage/{lon};{lat}/{uri}/departures")
    suspend fun getCoverageLonLatUriDepartures(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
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
    ): Response<Departures>

    /**
     * The following APIs compute the next departures of the region.
     * This API gets the next departures of the **region**.
     *
     * @param region [kotlin.String]
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next departures from this [DateTime]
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
     * @return [Response] [Departures]
     */
    @GET("coverage/{region}/departures")
    suspend fun getCoverageRegionDepartures(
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
    ): Response<Departures>

    /**
     * Gets the next departures through a **stop point** or a **stop area** with its [uri], within a [region].
     *
     * The [region] should be located in [uri] to have consistent data.
     *
     * @param region [kotlin.String]
     * @param uri [kotlin.String]
     * @param filter [kotlin.String]
     * @param fromDatetime starts the research of the next departures from this [DateTime]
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
     * @return [Response] [Departures]
     */
    @GET("coverage/{region}/{uri}/departures")
    suspend fun getCoverageRegionUriDepartures(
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
    ): Response<Departures>
}
