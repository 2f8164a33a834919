package com.garlato.navitia.sdk.data.expert.api

import com.garlato.navitia.sdk.data.expert.StopAreas
import org.joda.time.DateTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method here is a Retrofit declaration, so the implementation is built at runtime from
 * these annotations. Renaming a Kotlin parameter is harmless, but changing an annotation value
 * changes the request that goes over the wire.
 */
interface StopAreasApi {
	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param lat
	 * @param lon
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 * @param forbiddenUris
	 * @param externalCode
	 * @param headsign
	 * @param showCodes
	 * @param odtLevel
	 * @param dataFreshness
	 * @param distance
	 * @param since
	 * @param until
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param filter
	 * @param tags
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{lon};{lat}/stop_areas")
	suspend fun getCoverageLonLatStopAreas(
		@Path(value = "lat") lat: Double
		, @Path(value = "lon") lon: Double
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "filter") filter: String? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param lat
	 * @param lon
	 * @param id Id de la ressource
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 *                    Id qu'il ne faut pas prendre en compte
	 * @param forbiddenUris
	 * @param externalCode
	 *                     Un paramètre nullable optionnel pour filtrer par un champ externe
	 * @param headsign
	 *                 Un paramètre nullable optionnel pour obtenir une information spécifique sur les véhicules circulant via un de leurs attributs. (filtre sur les tête de lignes)
	 * @param showCodes
	 *                  Pour afficher les codes additionnels ainsi que les codes externes
	 * @param odtLevel
	 *                 Niveau de desserte du ZDEr
	 * @param dataFreshness
	 *                      Returns data according to the requested data freshness
	 * @param distance
	 *                 Distance (en mètres) définissant une zone circulaire dans laquelle l’on souhaite filtrer les réponses de l’Api
	 * @param since
	 *              Date de début de la période
	 * @param until
	 *              Date de fin de la période
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param tags
	 *             Un paramètre nullable optionnel rajoutant du contexte aux paramètres de requête
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{lon};{lat}/stop_areas/{id}")
	suspend fun getCoverageLonLatStopAreasId(
		@Path(value = "lat") lat: Double
		, @Path(value = "lon") lon: Double
		, @Path(value = "id") id: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param lat
	 * @param lon
	 * @param uri Id de l'objet
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 * @param forbiddenUris
	 * @param externalCode
	 * @param headsign
	 * @param showCodes
	 * @param odtLevel
	 * @param dataFreshness
	 * @param distance
	 * @param since
	 * @param until
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param filter
	 *               Permet de filtrer la requête
	 * @param tags
	 *             Un paramètre nullable optionnel rajoutant du contexte aux paramètres de requête
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{lon};{lat}/{uri}/stop_areas")
	suspend fun getCoverageLonLatUriStopAreas(
		@Path(value = "lat") lat: Double
		, @Path(value = "lon") lon: Double
		, @Path(value = "uri") uri: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "filter") filter: String? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param uri Id de l'objet
	 * @param id Id de la ressource
	 * @return StopAreas
	 */
	@GET(value = "coverage/{lon};{lat}/{uri}/stop_areas/{id}")
	suspend fun getCoverageLonLatUriStopAreasId(
		@Path(value = "lat") lat: Double
		, @Path(value = "lon") lon: Double
		, @Path(value = "uri") uri: String
		, @Path(value = "id") id: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null): Response<StopAreas>


	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param region Id de la Région ou de la zone ciblée
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 * @param forbiddenUris
	 * @param externalCode
	 * @param headsign
	 * @param showCodes
	 * @param odtLevel
	 * @param dataFreshness
	 * @param distance
	 * @param since
	 * @param until
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param filter
	 * @param tags
	 *             Un paramètre nullable optionnel rajoutant du contexte aux paramètres de requête
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{region}/stop_areas")
	suspend fun getCoverageRegionStopAreas(
		@Path(value = "region") region: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "filter") filter: String? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param region Id de la Région ou de la zone ciblée
	 * @param id Id de la ressource
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 * @param forbiddenUris
	 * @param externalCode
	 * @param headsign
	 * @param showCodes
	 * @param odtLevel
	 * @param dataFreshness
	 * @param distance
	 * @param since
	 * @param until
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param tags
	 *             Un paramètre nullable optionnel rajoutant du contexte aux paramètres de requête
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{region}/stop_areas/{id}")
	suspend fun getCoverageRegionStopAreasId(
		@Path(value = "region") region: String
		, @Path(value = "id") id: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param region Id de la Région ou de la zone ciblée
	 * @param uri Id de l'objet
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 * @param forbiddenUris
	 * @param externalCode
	 * @param headsign
	 * @param showCodes
	 * @param odtLevel
	 * @param dataFreshness
	 * @param distance
	 * @param since
	 * @param until
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param filter
	 *               Permet de filtrer la requête
	 * @param tags
	 *             Un paramètre nullable optionnel rajoutant du contexte aux paramètres de requête
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{region}/{uri}/stop_areas")
	suspend fun getCoverageRegionUriStopAreas(
		@Path(value = "region") region: String
		, @Path(value = "uri") uri: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "filter") filter: String? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Bloc sur les lieux d'arrêt
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param region Id de la Région ou de la zone ciblée
	 * @param uri Id de l'objet
	 * @param id Id de la ressource
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 *                    Id qu'il ne faut pas prendre en compte
	 * @param forbiddenUris
	 * @param externalCode
	 *                     Un paramètre nullable optionnel pour filtrer par un champ externe
	 * @param headsign
	 *                 Un paramètre nullable optionnel pour obtenir une information spécifique sur les véhicules circulant via un de leurs attributs. (filtre sur les tête de lignes)
	 * @param showCodes
	 *                  Pour afficher les codes additionnels ainsi que les codes externes
	 * @param odtLevel
	 *                 Niveau de desserte du ZDEr
	 * @param dataFreshness
	 *                      Returns data according to the requested data freshness
	 * @param distance
	 *                 Distance (en mètres) définissant une zone circulaire dans laquelle l’on souhaite filtrer les réponses de l’Api
	 * @param since
	 *              Date de début de la période
	 * @param until
	 *              Date de fin de la période
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param tags
	 *             Un paramètre nullable optionnel rajoutant du contexte aux paramètres de requête
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "coverage/{region}/{uri}/stop_areas/{id}")
	suspend fun getCoverageRegionUriStopAreasId(
		@Path(value = "region") region: String
		, @Path(value = "uri") uri: String
		, @Path(value = "id") id: String
		, @Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

	/**
	 * Liste des lieux d'arrêt opérés par le producteur désiré
	 *
	 * @param startPage
	 * @param count
	 * @param depth
	 * @param forbiddenId
	 * @param forbiddenUris
	 * @param externalCode
	 * @param headsign
	 * @param showCodes
	 * @param odtLevel
	 * @param dataFreshness
	 * @param distance
	 * @param since
	 * @param until
	 * @param disableGeojson
	 * @param disableDisruption
	 * @param filter
	 * @param tags
	 * @param originalId
	 * @return StopAreas
	 */
	@GET(value = "stop_areas")
	suspend fun getStopAreas(
		@Query(value = "start_page") startPage: Int? = null
		, @Query(value = "count") count: Int? = null
		, @Query(value = "depth") depth: Int? = null
		, @Query(value = "forbidden_id[]") forbiddenId: List<String>? = null
		, @Query(value = "forbidden_uris[]") forbiddenUris: List<String>? = null
		, @Query(value = "external_code") externalCode: String? = null
		, @Query(value = "headsign") headsign: String? = null
		, @Query(value = "show_codes") showCodes: Boolean? = null
		, @Query(value = "odt_level") odtLevel: String? = null
		, @Query(value = "data_freshness") dataFreshness: String? = null
		, @Query(value = "distance") distance: Int? = null
		, @Query(value = "since") since: DateTime? = null
		, @Query(value = "until") until: DateTime? = null
		, @Query(value = "disable_geojson") disableGeojson: Boolean? = null
		, @Query(value = "disable_disruption") disableDisruption: Boolean? = null
		, @Query(value = "filter") filter: String? = null
		, @Query(value = "tags[]") tags: List<String>? = null
		, @Query(value = "original_id") originalId: String? = null
	): Response<StopAreas>

}
