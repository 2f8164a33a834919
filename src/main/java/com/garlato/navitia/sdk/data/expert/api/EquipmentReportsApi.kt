/*
 * Declares a Retrofit service that fetches equipment reports into EquipmentReports through six
 * suspend calls. The calls differ only in how the path locates the data: by a region name, by a
 * lon;lat pair under coverage, or by a point under coords or coord, in some cases narrowed by an
 * object uri. Each call shares the same optional query arguments. Retrofit fills the path
 * placeholders and appends only the non-null query values, and the methods keep no state between
 * calls.
 */
package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.EquipmentReports
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL, which must end
 * in a slash for the last base segment to be kept.
 */
interface EquipmentReportsApi {

    /**
     * Because the result is a Response, an error status does not throw: callers check
     * isSuccessful, and body() is null in that case. uri is path-encoded, so a slash inside it
     * stays within a single segment.
     */
    @GET("coverage/{region}/{uri}/equipment_reports")
    suspend fun getCoverageRegionUriEquipmentReports(
        @Path("region") region: kotlin.String,
        @Path("uri") uri: kotlin.String,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null
    ): Response<EquipmentReports>

    @GET("coverage/{region}/equipment_reports")
    suspend fun getCoverageRegionEquipmentReports(
        @Path("region") region: kotlin.String,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null
    ): Response<EquipmentReports>

    @GET("coverage/{lon};{lat}/{uri}/equipment_reports")
    suspend fun getCoverageLonLatUriEquipmentReports(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Path("uri") uri: kotlin.String,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null
    ): Response<EquipmentReports>

    @GET("coverage/{lon};{lat}/equipment_reports")
    suspend fun getCoverageLonLatEquipmentReports(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null
    ): Response<EquipmentReports>

    /**
     * This call and the coord call below take the same arguments and differ only in the first path
     * segment.
     */
    @GET("coords/{lon};{lat}/equipment_reports")
    suspend fun getCoordsLonLatEquipmentReports(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null
    ): Response<EquipmentReports>

    @GET("coord/{lon};{lat}/equipment_reports")
    suspend fun getCoordLonLatEquipmentReports(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null
    ): Response<EquipmentReports>
}
