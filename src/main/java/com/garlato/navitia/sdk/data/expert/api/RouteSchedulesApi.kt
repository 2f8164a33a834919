package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.RouteSchedules
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RouteSchedulesApi {
    /**
     * Return the route schedules of the master stop area of the stop point which is specified by coords from the journey pattern specified by from_uri
     *
     * # Return the route schedules of the master stop area of the stop point which is specified by coords from the journey pattern specified by from_uri
     *
     * @param lat See [latitude parameter](#latitude).
     * @param lon See [longitude parameter](#longitude).
     * @param uri See [unique identifier parameter](#id-of-the-object). Uri of any physical mode, commercial mode, network, line, line section, ticket, journey pattern, journey pattern point, stop area or stop point object navitia.
     * @param filter Filter your object to get the one responding to specific conditions. To know how to use it, have a look at the section *How to use the filter parameters*
     * @param fromDatetime Shape of the date type: YYYYMMDDTHHMMSS The from_datetime parameter sets a filter in the result route_schedule. It displays information concerning the calls whose date is greater than or equal to from_datetime. If not filled, it is considered to be now.  The time format is either \&quot;20120614T080000\&quot; or Iso Date \&quot;20120614T080000Z\&quot;
     * @param untilDatetime Shape of the date type: YYYYMMDDTHHMMSS When defined, the until_datetime sets a filter in the result route_schedule. It displays information concerning the calls whose date is less than or equal to until_datetime.  The time format is either \&quot;20120614T080000\&quot; or Iso Date \&quot;20120614T080000Z\&quot;
     * @param duration Maximum duration in second between from_datetime and the upper bound of the card hour. A timetable card is constructed from the "from" datetime until "from" + duration. When informed, until_datetime is ignored.
     * @param depth The depth parameter is a way to access the levels of details of the objects referenced. It's conditioning the number of sub-entities referenced in the returned objects.  For example, if you take the stop schedules on a road, by default you ask from   * department to   * address [other objects]   However, asking the schedules on the road (or opposite for example) will return you the departments list concerned by this road (Isere (38), Rhone (69), Loire (42), ...). To get it only specify a depth=1. Similarly, specifying a depth=2 will return all address level information (postcode, state/city/country undified identifier, city names, ...). As for the level depth=3, this will send back the information present in the \&quot;grand deuxième cercle\&quot;, and so on.  The default depth value is set to 1, so if no depth is specified, only the closest administrative regions will be displayed. Note: if you only want information on the sites (without addresses), specify depth=0
     * @param count Number of objects requested by page
     * @param startPage The page of the navitia result that will be returned.  In case of the standard paging, specifying the start_page will return the corresponding page, until complete the result.  The default page number (start_page=0) is supposed to be the first page, ie. the first result.
     * @param maxDateTimes Maximum number of results desired in the result field of the route_schedule object  The route_schedule API returns the schedules  departing from the stop point. Navitia will try to find date_times for the next departures, for example from 8h to 9h and from 9h to 10h. As this may result in large responses, the default result is limited to the earliest 3 results from from_datetime. If however you want to narrow your search, or enlarge the number of responses, you may use the max_date_times parameter.
     * @param forbiddenId Filters route schedules by removing all passages of the following objects
     * @param forbiddenUris Filters route schedules by removing all passages of the following objects
     * @param calendar Unique identifier of the calendar to calculate route schedules
     * @param distance distance in meters for the custom radius    Distance in which to search is obviously related to the type of geographic object you are interested in. Here are 3 samples according to our ranges. for a query in  \&quot;address\&quot; type object distance of *distance*=200  for a query in  \&quot;stop_point\&quot; type object distance of *distance*=50   Please note that these are just examples, and everything is possible, depending on your configurations!
     * @param showCodes Show additional information about objects codes
     * @param dataFreshness Which data to query (current navitia production data or addidional   * base schedule   * adapted schedule   * realtime updates ) base_schedule: shows only the theorical schedule as found in the GTFS adapted_schedule: shows planned exceptions, adapted_schedule includes base_schedule realtime: shows real-time update (disruption), realtime includes base_schedule and adapted_schedule  If realtime is updated, it will be used instead of default data. all realtime objects are adapted_schedule but not all adapted_schedule are realtime
     * @param itemsPerSchedule Number of objects per group : route_schedules, time_tables , physical_modes, stop_point and stop_date_times  In case you would like to limit the traffic all it needs is to set this parameter to a non-zero value preferably low, so that the response is limited by the number according to the prescribed value of this parameter. We recommend that you enter a value of 10 or less.
     * @param disableGeojson Ignore geojson field in response
     * @param directionType Direction_type=forward to get the journey patterns to the destination, direction_type=backward to get the journey patterns from the origin
     * @return [RouteSchedules]
     */
    @GET("coverage/{lon};{lat}/{uri}/route_schedules")
    suspend fun getCoverageLonLatUriRouteSchedules(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Path("uri") uri: kotlin.String,
        @Query("filter") filter: kotlin.String? = null,
        @Query("from_datetime") fromDatetime: org.joda.time.DateTime? = null,
        @Query("until_datetime") untilDatetime: org.joda.time.DateTime? = null,
        @Query("duration") duration: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("max_date_times") maxDateTimes: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("calendar") calendar: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("items_per_schedule") itemsPerSchedule: kotlin.Int? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("direction_type") directionType: kotlin.String? = null
    ): Response<RouteSchedules>

    /**
     * Return the route schedules of the master stop area of the stop point which is specified by the region from the journey pattern specified by from_uri
     *
     * # Return the route schedules of the master stop area of the stop point which is specified by the region from the journey pattern specified by from_uri
     *
     * @param region See [region parameter](#region-affected-by-covered-area).
     * @param uri See [unique identifier parameter](#id-of-the-object). Uri of any physical mode, commercial mode, network, line, line section, ticket, journey pattern, journey pattern point, stop area or stop point object navitia.
     * @param filter Filter your object to get the one responding to specific conditions. To know how to use it, have a look at the section *How to use the filter parameters*
     * @param fromDatetime Shape of the date type: YYYYMMDDTHHMMSS The from_datetime parameter sets a filter in the result route_schedule. It displays information concerning the calls whose date is greater than or equal to from_datetime. If not filled, it is considered to be now.  The time format is either \&quot;20120614T080000\&quot; or Iso Date \&quot;20120614T080000Z\&quot;
     * @param untilDatetime Shape of the date type: YYYYMMDDTHHMMSS When defined, the until_datetime sets a filter in the result route_schedule. It displays information concerning the calls whose date is less than or equal to until_datetime.  The time format is either \&quot;20120614T080000\&quot; or Iso Date \&quot;20120614T080000Z\&quot;
     * @param duration Maximum duration in second between from_datetime and the upper bound of the card hour. A timetable card is constructed from the \&quot;from\&quot; datetime until \&quot;from\&quot; plus duration. When informed, until_datetime is ignored.
     * @param depth The depth parameter is a way to access the levels of details of the objects referenced. It&#39;s conditioning the number of sub-entities referenced in the returned objects.  For example, if you take the stop schedules on a road, by default you ask from   * department to   * address [other objects]   However, asking the schedules on the road (or opposite for example) will return you the departments list concerned by this road (Isere (38), Rhone (69), Loire (42), ...). To get it only specify a depth&#x3D;1. Similarly, specifying a depth&#x3D;2 will return all address level information (postcode, state/city/country undified identifier, city names, ...). As for the level depth&#x3D;3, this will send back the information present in the \&quot;grand deuxième cercle\&quot;, and so on.  The default depth value is set to 1, so if no depth is specified, only the closest administrative regions will be displayed. Note: if you only want information on the sites (without addresses), specify depth&#x3D;0
     * @param count Number of objects requested by page
     * @param startPage The page of the navitia result that will be returned.  In case of the standard paging, specifying the start_page will return the corresponding page, until complete the result.  The default page number (start_page&#x3D;0) is supposed to be the first page, ie. the first result.
     * @param maxDateTimes Maximum number of results desired in the result field of the route_schedule object  The route_schedule API returns the schedules  departing from the stop point. Navitia will try to find date_times for the next departures, for example from 8h to 9h and from 9h to 10h. As this may result in large responses, the default result is limited to the earliest 3 results from from_datetime. If however you want to narrow your search, or enlarge the number of responses, you may use the max_date_times parameter.
     * @param forbiddenId Filters route schedules by removing all passages of the following objects
     * @param forbiddenUris Filters route schedules by removing all passages of the following objects
     * @param calendar Unique identifier of the calendar to calculate route schedules
     * @param distance distance in meters for the custom radius    Distance in which to search is obviously related to the type of geographic object you are interested in. Here are 3 samples according to our ranges. for a query in  \&quot;address\&quot; type object distance of *distance*&#x3D;200  for a query in  \&quot;stop_point\&quot; type object distance of *distance*&#x3D;50   Please note that these are just examples, and everything is possible, depending on your configurations!
     * @param showCodes Show additional information about objects codes
     * @param dataFreshness Which data to query (current navitia production data or addidional   * base schedule   * adapted schedule   * realtime updates ) base_schedule: shows only the theorical schedule as found in the GTFS adapted_schedule: shows planned exceptions, adapted_schedule includes base_schedule realtime: shows real-time update (disruption), realtime includes base_schedule and adapted_schedule  If realtime is updated, it will be used instead of default data. all realtime objects are adapted_schedule but not all adapted_schedule are realtime
     * @param itemsPerSchedule Number of objects per group : route_schedules, time_tables , physical_modes, stop_point and stop_date_times  In case you would like to limit the traffic all it needs is to set this parameter to a non-zero value preferably low, so that the response is limited by the number according to the prescribed value of this parameter. We recommend that you enter a value of 10 or less.
     * @param disableGeojson Ignore geojson field in response
     * @param directionType Direction_type&#x3D;forward to get the journey patterns to the destination, direction_type&#x3D;backward to get the journey patterns from the origin
     * @return [RouteSchedules]
     */
    @GET("coverage/{region}/{uri}/route_schedules")
    suspend fun getCoverageRegionUriRouteSchedules(
        @Path("region") region: kotlin.String,
        @Path("uri") uri: kotlin.String,
        @Query("filter") filter: kotlin.String? = null,
        @Query("from_datetime") fromDatetime: org.joda.time.DateTime? = null,
        @Query("until_datetime") untilDatetime: org.joda.time.DateTime? = null,
        @Query("duration") duration: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("max_date_times") maxDateTimes: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("calendar") calendar: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("items_per_schedule") itemsPerSchedule: kotlin.Int? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("direction_type") directionType: kotlin.String? = null
    ): Response<RouteSchedules>

    /**
     * Return the time tables associated to the requested resource  The allowed ressources are `line, stop_point, route, stop_area, commercial_mode, physical_mode, network. Example: `/route_schedules/?line=lineid`  The resource is mandatory, except when using a filter. Example: `/route_schedules/?filter=stop_area.id=stop1`  Please note that when stop_point is called, the parameter /items_per_schedule is mandatory as there might be too many information. You may also call /stop_schedules in that case
     *
     * # Return the time tables associated to the requested resource  The allowed ressources are `line, stop_point, route, stop_area, commercial_mode, physical_mode, network. Example: `/route_schedules/?line&#x3D;lineid`  The resource is mandatory, except when using a filter. Example: `/route_schedules/?filter&#x3D;stop_area.id&#x3D;stop1`  Please note that when stop_point is called, the parameter /items_per_schedule is mandatory as there might be too many information. You may also call /stop_schedules in that case
     *
     * @param filter Filter your object to get the one responding to specific conditions. To know how to use it, have a look at the section *How to use the filter parameters*
     * @param fromDatetime Shape of the date type: YYYYMMDDTHHMMSS The from_datetime parameter sets a filter in the result route_schedule. It displays information concerning the calls whose date is greater than or equal to from_datetime. If not filled, it is considered to be now.  The time format is either \&quot;20120614T080000\&quot; or Iso Date \&quot;20120614T080000Z\&quot;
     * @param untilDatetime Shape of the date type: YYYYMMDDTHHMMSS When defined, the until_datetime sets a filter in the result route_schedule. It displays information concerning the calls whose date is less than or equal to until_datetime.  The time format is either \&quot;20120614T080000\&quot; or Iso Date \&quot;20120614T080000Z\&quot;
     * @param duration Maximum duration in second between from_datetime and the upper bound of the card hour. A timetable card is constructed from the \&quot;from\&quot; datetime until \&quot;from\&quot; plus duration. When informed, until_datetime is ignored.
     * @param depth The depth parameter is a way to access the levels of details of the objects referenced. It&#39;s conditioning the number of sub-entities referenced in the returned objects.  For example, if you take the stop schedules on a road, by default you ask from   * department to   * address [other objects]   However, asking the schedules on the road (or opposite for example) will return you the departments list concerned by this road (Isere (38), Rhone (69), Loire (42), ...). To get it only specify a depth&#x3D;1. Similarly, specifying a depth&#x3D;2 will return all address level information (postcode, state/city/country undified identifier, city names, ...). As for the level depth&#x3D;3, this will send back the information present in the \&quot;grand deuxième cercle\&quot;, and so on.  The default depth value is set to 1, so if no depth is specified, only the closest administrative regions will be displayed. Note: if you only want information on the sites (without addresses), specify depth&#x3D;0
     * @param count Number of objects requested by page
     * @param startPage The page of the navitia result that will be returned.  In case of the standard paging, specifying the start_page will return the corresponding page, until complete the result.  The default page number (start_page&#x3D;0) is supposed to be the first page, ie. the first result.
     * @param maxDateTimes Maximum number of results desired in the result field of the route_schedule object  The route_schedule API returns the schedules  departing from the stop point. Navitia will try to find date_times for the next departures, for example from 8h to 9h and from 9h to 10h. As this may result in large responses, the default result is limited to the earliest 3 results from from_datetime. If however you want to narrow your search, or enlarge the number of responses, you may use the max_date_times parameter.
     * @param forbiddenId Filters route schedules by removing all passages of the following objects
     * @param forbiddenUris Filters route schedules by removing all passages of the following objects
     * @param calendar Unique identifier of the calendar to calculate route schedules
     * @param distance distance in meters for the custom radius    Distance in which to search is obviously related to the type of geographic object you are interested in. Here are 3 samples according to our ranges. for a query in  \&quot;address\&quot; type object distance of *distance*&#x3D;200  for a query in  \&quot;stop_point\&quot; type object distance of *distance*&#x3D;50   Please note that these are just examples, and everything is possible, depending on your configurations!
     * @param showCodes Show additional information about objects codes
     * @param dataFreshness Which data to query (current navitia production data or addidional   * base schedule   * adapted schedule   * realtime updates ) base_schedule: shows only the theorical schedule as found in the GTFS adapted_schedule: shows planned exceptions, adapted_schedule includes base_schedule realtime: shows real-time update (disruption), realtime includes base_schedule and adapted_schedule  If realtime is updated, it will be used instead of default data. all realtime objects are adapted_schedule but not all adapted_schedule are realtime
     * @param itemsPerSchedule Number of objects per group : route_schedules, time_tables , physical_modes, stop_point and stop_date_times  In case you would like to limit the traffic all it needs is to set this parameter to a non-zero value preferably low, so that the response is limited by the number according to the prescribed value of this parameter. We recommend that you enter a value of 10 or less.
     * @param disableGeojson Ignore geojson field in response
     * @param directionType Direction_type&#x3D;forward to get the journey patterns to the destination, direction_type&#x3D;backward to get the journey patterns from the origin
     * @return [RouteSchedules]
     */
    @GET("route_schedules")
    suspend fun getRouteSchedules(
        @Query("filter") filter: kotlin.String? = null,
        @Query("from_datetime") fromDatetime: org.joda.time.DateTime? = null,
        @Query("until_datetime") untilDatetime: org.joda.time.DateTime? = null,
        @Query("duration") duration: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("max_date_times") maxDateTimes: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("calendar") calendar: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("items_per_schedule") itemsPerSchedule: kotlin.Int? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("direction_type") directionType: kotlin.String? = null
    ): Response<RouteSchedules>
}
