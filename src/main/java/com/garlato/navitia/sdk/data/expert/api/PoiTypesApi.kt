package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.PoiTypes
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PoiTypesApi {
    
    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param lat Latitude of the coverage point
     * @param lon Longitude of the coverage point
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param filter The filter parameter is to filter the objects returned in the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{lon};{lat}/poi_types")
    suspend fun getCoverageLonLatPoiTypes(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("filter") filter: String? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param lat Latitude of the coverage point
     * @param lon Longitude of the coverage point
     * @param id Id of the resource
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{lon};{lat}/poi_types/{id}")
    suspend fun getCoverageLonLatPoiTypesId(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Path("id") id: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param lat Latitude of the coverage point
     * @param lon Longitude of the coverage point
     * @param uri The uri of one of element in stop area, stop point, network, line, route, journey pattern, vehicle_journey, equipement
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param filter The filter parameter is to filter the objects returned in the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{lon};{lat}/{uri}/poi_types")
    suspend fun getCoverageLonLatUriPoiTypes(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Path("uri") uri: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("filter") filter: String? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param lat Latitude of the coverage point
     * @param lon Longitude of the coverage point
     * @param uri The uri of one of element in stop area, stop point, network, line, route, journey pattern, vehicle_journey, equipement
     * @param id Id of the resource
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{lon};{lat}/{uri}/poi_types/{id}")
    suspend fun getCoverageLonLatUriPoiTypesId(
            @Path("lat") lat: Double,
            @Path("lon") lon: Double,
            @Path("uri") uri: String,
            @Path("id") id: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param region The coverage region
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param filter The filter parameter is to filter the objects returned in the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{region}/poi_types")
    suspend fun getCoverageRegionPoiTypes(
            @Path("region") region: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("filter") filter: String? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param region The coverage region
     * @param id Id of the resource
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{region}/poi_types/{id}")
    suspend fun getCoverageRegionPoiTypesId(
            @Path("region") region: String,
            @Path("id") id: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param region The coverage region
     * @param uri The uri of one of element in stop area, stop point, network, line, route, journey pattern, vehicle_journey, equipement
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param filter The filter parameter is to filter the objects returned in the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{region}/{uri}/poi_types")
    suspend fun getCoverageRegionUriPoiTypes(
            @Path("region") region: String,
            @Path("uri") uri: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("filter") filter: String? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

    /**
     * Get all the available POI types.
     * Used to get details for a POI type.
     *
     * @param region The coverage region
     * @param uri The uri of one of element in stop area, stop point, network, line, route, journey pattern, vehicle_journey, equipement
     * @param id Id of the resource
     * @param startPage The page to start with, from 0
     * @param count Number of objects to return in the response
     * @param depth The maximum depth of objects to display
     * @param forbiddenId Forbidden id(s)
     * @param forbiddenUris Forbidden uris (line, route, network or commercial mode)
     * @param externalCode Transport external code
     * @param headsign Transport headsign(s)
     * @param showCodes show more identification codes
     * @param odtLevel indicate the odt stop points scope considered as stop points
     * @param dataFreshness The level of freshness of the disruption to take into account.
     * @param distance distance in meters
     * @param since From what time a deleted object has to be considered as out of the scope
     * @param until To what time an added object has to be considered as out of the scope
     * @param disableGeojson remove geojson information from the response
     * @param disableDisruption remove disruption information from the response
     * @param tags Used to filter request on datasets
     */
    @GET("coverage/{region}/{uri}/poi_types/{id}")
    suspend fun getCoverageRegionUriPoiTypesId(
            @Path("region") region: String,
            @Path("uri") uri: String,
            @Path("id") id: String,
            @Query("start_page") startPage: Int? = null,
            @Query("count") count: Int? = null,
            @Query("depth") depth: Int? = null,
            @Query("forbidden_id[]") forbiddenId: List<String>? = null,
            @Query("forbidden_uris[]") forbiddenUris: List<String>? = null,
            @Query("external_code") externalCode: String? = null,
            @Query("headsign") headsign: String? = null,
            @Query("show_codes") showCodes: Boolean? = null,
            @Query("odt_level") odtLevel: String? = null,
            @Query("data_freshness") dataFreshness: String? = null,
            @Query("distance") distance: Int? = null,
            @Query("since") since: DateTime? = null,
            @Query("until") until: DateTime? = null,
            @Query("disable_geojson") disableGeojson: Boolean? = null,
            @Query("disable_disruption") disableDisruption: Boolean? = null,
            @Query("tags[]") tags: List<String>? = null
    ): Response<PoiTypes>

}
