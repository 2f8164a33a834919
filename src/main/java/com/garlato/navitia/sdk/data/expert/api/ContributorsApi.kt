package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Contributors
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContributorsApi {
    /**
     * Get the contributors and their information.
     *
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param filter The filter parameter allows you to filter objects around the coordinate
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{lon};{lat}/contributors")
    suspend fun getCoverageLonLatContributors(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param id contributor ID
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{lon};{lat}/contributors/{id}")
    suspend fun getCoverageLonLatContributorsId(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param filter The filter parameter allows you to filter objects around the coordinate
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{lon};{lat}/{uri}/contributors")
    suspend fun getCoverageLonLatUriContributors(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Path("uri") uri: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param id contributor ID
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{lon};{lat}/{uri}/contributors/{id}")
    suspend fun getCoverageLonLatUriContributorsId(@Path("lat") lat: kotlin.Double, @Path("lon") lon: kotlin.Double, @Path("uri") uri: kotlin.String, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param filter The filter parameter allows you to filter objects around the coordinate
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{region}/contributors")
    suspend fun getCoverageRegionContributors(@Path("region") region: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param id contributor ID
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{region}/contributors/{id}")
    suspend fun getCoverageRegionContributorsId(@Path("region") region: kotlin.String, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param filter The filter parameter allows you to filter objects around the coordinate
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{region}/{uri}/contributors")
    suspend fun getCoverageRegionUriContributors(@Path("region") region: kotlin.String, @Path("uri") uri: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("filter") filter: kotlin.String? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

    /**
     * Get the contributors and their information.
     *
     * @param id contributor ID
     * @param forbiddenUris Forbidden ids(simple or in a list)
     * @param disableGeojson Disable geojson output
     * @param disableDisruption Disable disruption output
     * @param tags A list of tags
     * @return [Response]<[Contributors]>
     */
    @GET("coverage/{region}/{uri}/contributors/{id}")
    suspend fun getCoverageRegionUriContributorsId(@Path("region") region: kotlin.String, @Path("uri") uri: kotlin.String, @Path("id") id: kotlin.String, @Query("start_page") startPage: kotlin.Int? = null, @Query("count") count: kotlin.Int? = null, @Query("depth") depth: kotlin.Int? = null, @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null, @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null, @Query("external_code") externalCode: kotlin.String? = null, @Query("headsign") headsign: kotlin.String? = null, @Query("show_codes") showCodes: kotlin.Boolean? = null, @Query("odt_level") odtLevel: kotlin.String? = null, @Query("data_freshness") dataFreshness: kotlin.String? = null, @Query("distance") distance: kotlin.Int? = null, @Query("since") since: DateTime? = null, @Query("until") until: DateTime? = null, @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null, @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null, @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null): Response<Contributors>

}
