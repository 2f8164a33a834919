package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Companies
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Manage the companies
 */
interface CompaniesApi {
    /**
     * Retrieve every reachable companies from the entry point(lon;lat) and which are matching filters. If a filter is active, all other requested datas will be ignored : geographical restrictions will only be applied partially, isochrone and journeys will be ignored.
     * @param lat  (required)
     * @param lon  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param filter Multicriteria query (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{lon};{lat}/companies")
    suspend fun getCoverageLonLatCompanies(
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
    ): Response<Companies>


    /**
     * Detail of the identified companies object
     * @param id  (required)
     * @param lat  (required)
     * @param lon  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{lon};{lat}/companies/{id}")
    suspend fun getCoverageLonLatCompaniesId(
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
    ): Response<Companies>


    /**
     * Retrieve every reachable companies from the entry point(uri) in the coordinates scope (lon;lat) and which are matching filters. If a filter is active, all other requested datas will be ignored : geographical restrictions will only be applied partially, isochrone and journeys will be ignored.
     * @param lon  (required)
     * @param lat  (required)
     * @param uri  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param filter Multicriteria query (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{lon};{lat}/{uri}/companies")
    suspend fun getCoverageLonLatUriCompanies(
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
    ): Response<Companies>


    /**
     * Detail of the identified companies object from the identified object within the identified scope
     * @param id  (required)
     * @param lon  (required)
     * @param lat  (required)
     * @param uri  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{lon};{lat}/{uri}/companies/{id}")
    suspend fun getCoverageLonLatUriCompaniesId(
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
    ): Response<Companies>


    /**
     * Retrieve all companies
     * @param region  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param filter Multicriteria query (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{region}/companies")
    suspend fun getCoverageRegionCompanies(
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
    ): Response<Companies>


    /**
     * Retrieve a company object of the company type from its id
     * @param id  (required)
     * @param region  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{region}/companies/{id}")
    suspend fun getCoverageRegionCompaniesId(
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
    ): Response<Companies>


    /**
     * Retrieve all reachable company object from the entry points and paths and which are matching filters. If a filter is active, all other requested datas will be ignored : geographical restrictions will only be applied partially, isochrone and journeys will be ignored.
     * @param uri  (required)
     * @param region  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param filter Multicriteria query (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{region}/{uri}/companies")
    suspend fun getCoverageRegionUriCompanies(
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
    ): Response<Companies>


    /**
     * Detail of the identified company object from the identified object within the identified scope
     * @param uri  (required)
     * @param id  (required)
     * @param region  (required)
     * @param startPage The page number to display, starting at 0 (optional)
     * @param count The number of elements to display per page (optional)
     * @param depth The maximum depth of the objects to return (possible values 1, 2 or 3) (optional)
     * @param forbiddenId Specify Navitia ids to filter the different objects returned (objects with the given ids will be removed from responses). The ids should be of the same object type as responses  (optional)
     * @param forbiddenUris Specify Navitia uris to filter the different objects returned (objects with the given uri/id will be removed from responses). The uris should be of the same object type as responses (optional)
     * @param externalCode Retrieve the use of this external code (note: external codes may be non-unique) (optional)
     * @param headsign Retrieve the use of this headsign. (optional)
     * @param showCodes Retrieve more information about the external codes. (optional)
     * @param odtLevel Odt level wanted. (optional)
     * @param dataFreshness Define the freshness of datas to use for the journey calculation (optional)
     * @param distance Distance range of the query. Used only if you make a pt_object query (meter) (optional)
     * @param since Filter objects trips active after the &#x27;since&#x27; datetime (optional)
     * @param until Filter objects trips active before the &#x27;until&#x27; datetime (optional)
     * @param disableGeojson This option removes the geojson from the response. This parameter is not available for journey response. (optional)
     * @param disableDisruption (optional)
     * @param tags Filter the results to remove objects that do not contain all given tags (AND logic) (optional)
     * @return Response<Companies>
     */
    @GET("coverage/{region}/{uri}/companies/{id}")
    suspend fun getCoverageRegionUriCompaniesId(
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
    ): Response<Companies>


}
