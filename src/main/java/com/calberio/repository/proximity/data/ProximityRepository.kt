/*
 * Loads proximity data through the remote data source and turns responses into lists or map
 * components, dropping single items that fail to convert instead of failing the whole load. On
 * network 51, results are narrowed to ride-sharing stations before they are returned. A successful
 * list load replaces the in-memory proximities cache, which the lookup, update and write methods
 * then read or change. Clustering levels come from a debug file in filesDir when one exists, and
 * otherwise from a bundled raw resource. Each reload stores the levels and pushes a new Event to
 * configurationReloaded.
 */
package com.calberio.repository.proximity.data

import android.content.res.Resources
import com.google.gson.Gson
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.point.Point
import com.calberio.model.proximity.ClusterLevel
import com.calberio.model.proximity.Proximity
import com.calberio.model.proximity.ProximityComponent
import com.calberio.repository.proximity.R
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.Event
import com.calberio.webservice.proximity.data.ProximityMapComponent
import com.calberio.webservice.proximity.data.ProximityPointResponses
import com.calberio.webservice.proximity.data.toProximityComponent
import com.calberio.webservice.proximity.data.toProximityPoint
import com.calberio.webservice.proximity.data.toShape
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.BufferedReader
import java.io.File

class ProximityRepository(
    private val remote: ProximityRemoteDataSource,
    private val networkManager: AppNetworkManager,
    private val resources: Resources,
    private val gson: Gson,
    filesDir: File
) {

    /**
     * Null until getClusteringConfig or loadClusteringConfig runs; getCachedClusteringConfig fills
     * it on first use.
     */
    private var clusteringConfig: List<ClusterLevel>? = null

    /**
     * When this file exists, its contents take the place of the bundled raw config in
     * getRawClusteringConfig.
     */
    private val clusterConfigDebugFile = File(filesDir, "cluster_config_debug.json")
    /**
     * Starts with an Event, so collectors get a value at once; every reload assigns a new Event
     * instance.
     */
    private val _configurationReloaded = MutableStateFlow(Event(Unit))
    val configurationReloaded: StateFlow<Event<Unit>> = _configurationReloaded

    /**
     * Written only when a list load succeeds.
     */
    private var lastPosition: LatLng? = null
    /**
     * Null until a list load succeeds or writeProximityPlaceItemFromCache adds an item, so lookups
     * return null and updates return false until then.
     */
    private var proximities: List<Proximity>? = null

    /**
     * On success each point is converted on its own and failures are dropped; on error the
     * exception is logged and the same error is returned.
     */
    private suspend fun loadAllProximityMap(limit: Int?): Result<List<Point>> = when (
        val result = remote.loadAllMapPoints(limit)
    ) {
        is Result.Success -> {
            Result.Success(data = result.data.proximityPoints.mapNotNull {
                runCatchingOnError { it.toProximityPoint() }
            })
        }

        is Result.Error -> {
            Timber.w(result.exception)
            result
        }
    }

    private suspend fun loadProximityList(
        latLng: LatLng,
        limit: Int?
    ): Result<ProximityComponent> = when (
        val result = remote.loadProximity(latLng, limit)
    ) {
        is Result.Success -> {
            // The filter runs before caching, so the cache holds the same network-filtered list
            // that is returned.
            lastPosition = latLng
            result.data.toProximityComponent()!!.let(::shouldFilterRideSharingStation)
                .also { setProximityListResult(it.proximities) }
                .let { Result.Success(it) }
        }

        is Result.Error -> {
            Timber.w(result.exception)
            result
        }
    }

    /**
     * The query kind (position or corner list) is chosen in placePointResult. Points are converted
     * and then network-filtered, and shapes are converted without the filter.
     */
    private suspend fun loadProximityMap(
        latLng: LatLng? = null,
        bounds: List<LatLng>? = null,
        context: ProximityContext,
        limit: Int?
    ): Result<ProximityMapComponent> = when (
        val result = placePointResult(
            latLng = latLng,
            bounds = bounds,
            context = context,
            limit = limit
        )
    ) {
        is Result.Success -> {
            val proximityPoint = result.data.proximityPoints.mapNotNull {
                runCatchingOnError { it.toProximityPoint() }
            }.let(::shouldFilterRideSharingStationPoint)

            val shapes = result.data.shapeResponses
                .mapNotNull {
                    runCatchingOnError {
                        // A null shapeLine gives null here, and mapNotNull drops it just like a
                        // failed conversion.
                        it.shapeLine?.toShape()
                    }
                }

            Result.Success(ProximityMapComponent(proximityPoint, shapes))
        }

        is Result.Error -> {
            Timber.w(result.exception)
            result
        }
    }

    private fun setProximityListResult(list: List<Proximity>) {
        proximities = list
    }

    /**
     * On network 51, only ride-sharing station places are kept.
     */
    private fun shouldFilterRideSharingStation(component: ProximityComponent): ProximityComponent {
        // Mutates the given component. Zones and non-station places are both removed, so [zone,
        // station place, other place] becomes [station place].
        val tag51 = 51
        if (networkManager.id == tag51) {
            val oldList = component.proximities.filterIsInstance<Proximity.ProximityPlace>()
            val newList = oldList.filter { it.place is Place.RideSharingStation }
            component.proximities = newList
        }
        return component
    }

    /**
     * On network 51, only ride-sharing station points are kept.
     */
    private fun shouldFilterRideSharingStationPoint(listPoint: List<Point>): List<Point> {
        // Matches on the point's own type, while the list filter checks the type of the wrapped
        // place.
        val tag51 = 51
        return if (networkManager.id == tag51) {
            listPoint.filterIsInstance<Point.RideSharingStation>()
        } else {
            listPoint
        }
    }

    fun deleteDebugClusteringConfig() {
        // Only removes the file; the loaded levels stay in memory until getClusteringConfig or
        // loadClusteringConfig runs again.
        clusterConfigDebugFile.delete()
    }

    suspend fun getAllProximityMapComponent(limit: Int? = null): Result<List<Point>> {
        return loadAllProximityMap(limit)
    }

    /**
     * Reads the whole bundled resource as text and parses it; a parse failure is thrown to the
     * caller.
     */
    fun getBaseClusteringConfig(): ProximityClusteringResponse =
        resources.openRawResource(R.raw.cluster_config).bufferedReader().use(BufferedReader::readText)
            .let { gson.fromJson(it, ProximityClusteringResponse::class.java) }

    /**
     * The first call parses the config, which also emits a reload event.
     */
    fun getCachedClusteringConfig(): List<ClusterLevel> =
        clusteringConfig ?: getClusteringConfig()

    /**
     * Re-reads the source on every call, drops levels whose conversion throws, caches the rest and
     * then signals the reload.
     */
    fun getClusteringConfig(): List<ClusterLevel> =
        getRawClusteringConfig()
            .config
            .mapNotNull { runCatchingOnError(it::toClusterLevel) }
            .also { clusteringConfig = it }
            .also { _configurationReloaded.value = Event(Unit) }

    /**
     * Any error gives an empty component, so callers cannot tell a failed load from an empty
     * result.
     */
    suspend fun getProximityListComponent(
        latLng: LatLng,
        limit: Int? = null
    ): ProximityComponent = when (
        val result = loadProximityList(latLng, limit)
    ) {
        is Result.Success -> {
            result.data
        }
        else -> {
            ProximityComponent(
                proximities = emptyList(),
                shapes = emptyList(),
            )
        }
    }

    /**
     * Position-based map query; the returned component keeps both points and shapes.
     */
    suspend fun getProximityMapComponent(
        latLng: LatLng,
        context: ProximityContext = ProximityContext.PROXIMITY_HOME,
        limit: Int? = null
    ): Result<ProximityMapComponent> {
        return loadProximityMap(
            latLng = latLng,
            context = context,
            limit = limit
        )
    }

    suspend fun getProximityMapComponent(
        bounds: LatLngBounds,
        context: ProximityContext = ProximityContext.PROXIMITY_HOME,
        limit: Int? = null
    ): Result<List<Point>> {
        // Corners go NW, NE, SE, SW. For NE (48.9, 2.4) and SW (48.8, 2.3), the list is
        // (48.9,2.3), (48.9,2.4), (48.8,2.4), (48.8,2.3).
        val listSquare = listOf(
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude),
            LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
            LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude)
        )

        return loadProximityMap(
            bounds = listSquare,
            context = context,
            limit = limit
        ).map {
            // Shapes are discarded for bounds queries.
            it.points
        }
    }

    /**
     * A debug file holding unparsable JSON makes this throw instead of falling back to the
     * resource.
     */
    fun getRawClusteringConfig(): ProximityClusteringResponse =
        if (clusterConfigDebugFile.isFile && clusterConfigDebugFile.exists()) {
            clusterConfigDebugFile.readText()
                .let { gson.fromJson(it, ProximityClusteringResponse::class.java) }
        } else {
            getBaseClusteringConfig()
        }

    /**
     * A JSON parse failure is thrown before anything is stored. Levels that fail conversion are
     * dropped one by one, and the file is not touched.
     */
    fun loadClusteringConfig(json: String) {
        clusteringConfig =
            gson.fromJson(json, ProximityClusteringResponse::class.java).config.mapNotNull {
                runCatchingOnError(it::toClusterLevel)
            }

        _configurationReloaded.value = Event(Unit)
    }

    /**
     * Returns null when the cache is unset or no zone has that id.
     */
    fun getProximityZoneItemFromCache(id: String): Proximity.ProximityZone? {
        return proximities?.let { localProximities ->
            local@ localProximities.filterIsInstance<Proximity.ProximityZone>()
                .firstOrNull {
                    it.zone.id == id
                }
        }
    }

    fun getProximityPlaceItemFromCache(id: String, latLng: LatLng? = null): Proximity.ProximityPlace? {
        return proximities?.let { localProximities ->
            local@ localProximities.filterIsInstance<Proximity.ProximityPlace>()
                .firstOrNull {
                    // For these places the id argument is ignored and only the position decides
                    // the match.
                    if (it.place is Place.ClusteredLineStopPoint) {
                        // clustered stop points are matched by position
                        it.place.latLng == latLng
                    } else {
                        it.place.id == id
                    }
                }
        }
    }

    /**
     * Builds a new list, swaps out the first place with a matching id at the same index, and
     * stores the new list. Returns false when the cache is unset or nothing matches.
     */
    fun updateProximityPlaceItem(item: Place): Boolean {
        return proximities?.let { localProximities ->
            val mutableProximityPlace = localProximities.toMutableList()
            val index =
                mutableProximityPlace.indexOfFirst { it is Proximity.ProximityPlace && it.place.id == item.id }
            if (index == -1) {
                false
            } else {
                mutableProximityPlace[index] =
                    (mutableProximityPlace[index] as Proximity.ProximityPlace).copy(place = item)
                proximities = mutableProximityPlace
                true
            }
        } ?: false
    }

    /**
     * Checks only that the JSON parses. Level conversion is not tried here, so levels that would
     * later be dropped still pass; a parse failure comes back as some(throwable), and success as
     * none.
     */
    fun validateClusteringConfig(json: String): Option<Throwable> =
        kotlin.runCatching { gson.fromJson(json, ProximityClusteringResponse::class.java) }
            .exceptionOrNull()
            ?.let { it.some() }
            ?: none()

    fun writeDebugClusteringConfig(json: String) {
        // The file is written before the in-memory load, so if parsing then throws, the file still
        // holds the text.
        clusterConfigDebugFile.writeText(json)
        loadClusteringConfig(json)
    }

    fun writeProximityPlaceItemIntoCache(item: Proximity.ProximityPlace) {
        // Appends without checking ids, so a place can appear twice; id lookups return the first
        // match.
        proximities = proximities?.plus(element = item)
            ?: listOf<Proximity>()
                .plus(element = item)
    }

    private suspend fun placePointResult(
        latLng: LatLng? = null,
        bounds: List<LatLng>? = null,
        context: ProximityContext,
        limit: Int?
    ): Result<ProximityPointResponses> {
        // latLng wins when both are given. Bounds go as "lat,lng" strings such as "48.9,2.3", and
        // giving neither throws.
        return when {
            latLng != null -> {
                remote.loadMapPoints(
                    latLng = latLng,
                    context = context,
                    limit = limit,
                )
            }
            bounds != null -> {
                remote.loadMapPoints(
                    bounds = bounds.map { "${it.latitude},${it.longitude}" },
                    context = context,
                    limit = limit,
                )
            }
            else -> {
                throw IllegalStateException("At least one of LatLng or LatLngBounds must be given")
            }
        }
    }

    companion object
}

/**
 * Runs block; a failure is logged and gives null, so one bad item is dropped instead of failing
 * the whole list.
 */
private inline fun <T> runCatchingOnError(block: () -> T): T? = try {
    // Only Exception subtypes are caught; Errors still propagate.
    block()
} catch (e: Exception) {
    Timber.w(e)
    null
}
