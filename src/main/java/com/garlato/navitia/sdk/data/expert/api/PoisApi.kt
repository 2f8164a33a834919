package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.Pois
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface. Each method makes one HTTP GET against the
 * Navitia pois resource and returns the raw Response wrapper around Pois.
 */
interface PoisApi {
    /**
     * API navitia route
     * 
     *
     * @param lat Latitude in decimal degrees.
     * @param lon Longitude in decimal degrees.
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param filter Use filters in order to retrieve the vehicle journeys that satisfy the following condition.In Navitia, filters can be used with two operators: '&#x3D;' and '!&#x3D;', that make it possible to activate or deactivate the condition in the case of objects' property, and with a take, we can get some vehicle’s information. You can get potential arguments, take and :prop with the API for getting the context for the calendars’ object. A request looks like : {object_type}.{take} or {object_type}.{take}({prop}, {prop&#x3D;value}). You can also use multiple conditions with nested parenthesis.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{lon};{lat}/pois")
    suspend fun getCoverageLonLatPois(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param lat Latitude in decimal degrees.
     * @param lon Longitude in decimal degrees.
     * @param id Id of the requested object.
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{lon};{lat}/pois/{id}")
    suspend fun getCoverageLonLatPoisId(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Path("id") id: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param lat Latitude in decimal degrees.
     * @param lon Longitude in decimal degrees.
     * @param uri Resource uri. An uri is formed with the class name of the object and the id. For example stop_area:42 is the stop area with the id 42. You can follow an uri with a slash to go to targeted objects, for instance sending stop_area:42/ as uri to /stop_schedules allows you to get the schedules for the stop_area 42 (all its stops)
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param filter Use filters in order to retrieve the vehicle journeys that satisfy the following condition.In Navitia, filters can be used with two operators: '&#x3D;' and '!&#x3D;', that make it possible to activate or deactivate the condition in the case of objects' property, and with a take, we can get some vehicle’s information. You can get potential arguments, take and :prop with the API for getting the context for the calendars’ object. A request looks like : {object_type}.{take} or {object_type}.{take}({prop}, {prop&#x3D;value}). You can also use multiple conditions with nested parenthesis.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{lon};{lat}/{uri}/pois")
    suspend fun getCoverageLonLatUriPois(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Path("uri") uri: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param lat Latitude in decimal degrees.
     * @param lon Longitude in decimal degrees.
     * @param uri Resource uri. An uri is formed with the class name of the object and the id. For example stop_area:42 is the stop area with the id 42. You can follow an uri with a slash to go to targeted objects, for instance sending stop_area:42/ as uri to /stop_schedules allows you to get the schedules for the stop_area 42 (all its stops)
     * @param id Id of the requested object.
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{lon};{lat}/{uri}/pois/{id}")
    suspend fun getCoverageLonLatUriPoisId(
        @Path("lat") lat: kotlin.Double,
        @Path("lon") lon: kotlin.Double,
        @Path("uri") uri: kotlin.String,
        @Path("id") id: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param region Name of the region.Must be unique. The region names are declared in the Navitia instance (a.k.a instance). If you are using hosted navitia, you can ignore this remark.
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param filter Use filters in order to retrieve the vehicle journeys that satisfy the following condition.In Navitia, filters can be used with two operators: '&#x3D;' and '!&#x3D;', that make it possible to activate or deactivate the condition in the case of objects' property, and with a take, we can get some vehicle’s information. You can get potential arguments, take and :prop with the API for getting the context for the calendars’ object. A request looks like : {object_type}.{take} or {object_type}.{take}({prop}, {prop&#x3D;value}). You can also use multiple conditions with nested parenthesis.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{region}/pois")
    suspend fun getCoverageRegionPois(
        @Path("region") region: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param region Name of the region.Must be unique. The region names are declared in the Navitia instance (a.k.a instance). If you are using hosted navitia, you can ignore this remark.
     * @param id Id of the requested object.
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{region}/pois/{id}")
    suspend fun getCoverageRegionPoisId(
        @Path("region") region: kotlin.String,
        @Path("id") id: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param region Name of the region.Must be unique. The region names are declared in the Navitia instance (a.k.a instance). If you are using hosted navitia, you can ignore this remark.
     * @param uri Resource uri. An uri is formed with the class name of the object and the id. For example stop_area:42 is the stop area with the id 42. You can follow an uri with a slash to go to targeted objects, for instance sending stop_area:42/ as uri to /stop_schedules allows you to get the schedules for the stop_area 42 (all its stops)
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param filter Use filters in order to retrieve the vehicle journeys that satisfy the following condition.In Navitia, filters can be used with two operators: '&#x3D;' and '!&#x3D;', that make it possible to activate or deactivate the condition in the case of objects' property, and with a take, we can get some vehicle’s information. You can get potential arguments, take and :prop with the API for getting the context for the calendars’ object. A request looks like : {object_type}.{take} or {object_type}.{take}({prop}, {prop&#x3D;value}). You can also use multiple conditions with nested parenthesis.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{region}/{uri}/pois")
    suspend fun getCoverageRegionUriPois(
        @Path("region") region: kotlin.String,
        @Path("uri") uri: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("filter") filter: kotlin.String? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

    /**
     * API navitia route
     * 
     *
     * @param region Name of the region.Must be unique. The region names are declared in the Navitia instance (a.k.a instance). If you are using hosted navitia, you can ignore this remark.
     * @param uri Resource uri. An uri is formed with the class name of the object and the id. For example stop_area:42 is the stop area with the id 42. You can follow an uri with a slash to go to targeted objects, for instance sending stop_area:42/ as uri to /stop_schedules allows you to get the schedules for the stop_area 42 (all its stops)
     * @param id Id of the requested object.
     * @param startPage For paginated responses (calls returning a list), it is possible to specify the current page. Beginning with 0 for the first page.Note: many clients start their pages with 1. You should avoid it to prevent unexpected results.
     * @param count For calls returning lists, set the maximum number of elements in one page. The range is between 0 and 100. If not defined, it is considered equal to 25.
     * @param depth Advanced parameters: precise the level of details on embedded objects.
     * @param forbiddenId Forbidden ids, to be excluded from the response. This parameter is optional and can be sent multiples times. Thus, forbidden_id[]= physical_mode:0x1&amp;forbidden_id[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_id = public_transport.
     * @param forbiddenUris Advanced parameters: forbidden_uris[] allows you to select modes, physical modes, commercial modes, lines, or routes that you do not want to include in the response.This parameter can be used multiple times to forbid more than one mode, line, or route. Thus, forbidden_uris[]= physical_mode:0x1&amp;forbidden_uris[]= line:0x2 excludes all journeys with the physical mode 0x1 and journeys with the line 0x2.You can also forbid public transport in general by typing forbidden_uris = public_transport.
     * @param externalCode Allows to give a resource by an external code rather than a Navitia id. External codes are specific to each deployment (they shouldn&#39;t be shown to final users of nor external clients). Following a resource identifier with external code is done like this: external_code:{external_code}. You can give multiple external codes for a single resource (only id and external code should be used, names will likely give confusing results). If an external code is used here for some resources, the result will only contain resources with an external code (a.k.a Navitia won&#39;t return any resources from &#x60;lines&#x60; if for a given id, only stop_area:1234 external code exists but not one for &#x60;line:1234&#x60;). An error is returned if you don&#39;t have the rights to query using external codes, or if the external code isn&#39;t found. You can see the external codes in the response if you have the permission to use them, check the common reponse documentation.
     * @param headsign Only show the schedules of the vehicle with this headsign
     * @param showCodes Show more identification codes, very verbose.
     * @param odtLevel Show on-demand transport stop_points with a specified level of detail: \\nall:     show all on-demand stops, including flexible stops (default)       \\nzonal:   show only on-demand stops not flexible stops (where the traveler must go to the closest stop)       \\nscheduled:   only show on demand stops with flexible schedule       \\nwith_stops:   only show on demand stops having a schedule (line allows boarding part or all the time)       \\nwithout_stops:   only show on demand stops having a schedule (line alights part or all the time)
     * @param dataFreshness Filter the results by their freshness. By default only the ones from the base theoretical schedule are returned (base_schedule) It is possible to get only the ones from the theoretical schedule + those that have an real-time information at the given time (adapted_schedule). It is also possible to get only the ones from the real-time information available at the given time (realtime).
     * @param distance Distance in meters from the coordinate from where the journeys should start/end. Note that currently it is only used for crow fly journeys.
     * @param since Filters impacts with victim since this date (for traffic reports).
     * @param until Filters impacts with disruption until this date (for traffic reports).
     * @param disableGeojson Indicates whether the details of the object shapes should be removed or not.
     * @param disableDisruption Disable disruptions for this request, and all subsequent requests.
     * @param tags Show pois having this tags {&#39;bicycle&#39;, &#39;parking&#39;...}
     * @param originalId Show pois having this original id (osm id for OSM pois)
     * @param bssStands Show those models pois corresponding to BSS stands. They are used for bike-sharing information. 1 for true, 0 for false (default: false)
     * @param addPoiInfos Display the following optional information (subcategories, additional information, etc.) for each POI.
     * @return [Pois]
     */
    @GET("coverage/{region}/{uri}/pois/{id}")
    suspend fun getCoverageRegionUriPoisId(
        @Path("region") region: kotlin.String,
        @Path("uri") uri: kotlin.String,
        @Path("id") id: kotlin.String,
        @Query("start_page") startPage: kotlin.Int? = null,
        @Query("count") count: kotlin.Int? = null,
        @Query("depth") depth: kotlin.Int? = null,
        @Query("forbidden_id[]") forbiddenId: kotlin.collections.List<kotlin.String>? = null,
        @Query("forbidden_uris[]") forbiddenUris: kotlin.collections.List<kotlin.String>? = null,
        @Query("external_code") externalCode: kotlin.String? = null,
        @Query("headsign") headsign: kotlin.String? = null,
        @Query("show_codes") showCodes: kotlin.Boolean? = null,
        @Query("odt_level") odtLevel: kotlin.String? = null,
        @Query("data_freshness") dataFreshness: kotlin.String? = null,
        @Query("distance") distance: kotlin.Int? = null,
        @Query("since") since: DateTime? = null,
        @Query("until") until: DateTime? = null,
        @Query("disable_geojson") disableGeojson: kotlin.Boolean? = null,
        @Query("disable_disruption") disableDisruption: kotlin.Boolean? = null,
        @Query("tags[]") tags: kotlin.collections.List<kotlin.String>? = null,
        @Query("original_id") originalId: kotlin.String? = null,
        @Query("bss_stands") bssStands: kotlin.Boolean? = null,
        @Query("add_poi_infos[]") addPoiInfos: kotlin.collections.List<kotlin.String>? = null,
    ): Response<Pois>

}
