/*
 * Stores the Around Me map options (filters, layers, styles and operator layers) in a local
 * database and turns the rows into a MapOptions model for the map. getCurrentMapOptionsFlow
 * combines four DAO flows and converts rows to domain objects, dropping rows whose names don't
 * resolve to known enum values, and emits null until didRefreshOptions has been called. insert
 * reconciles an options DTO with the stored rows by set difference, deletes and inserts inside one
 * transaction, then calls ensureDefaultLayersAndStyle. loadLocalAroundMeOptions parses a bundled
 * JSON asset into that DTO, and the setters change enabled flags on the IO dispatcher.
 */
package com.calberio.repository.aroundme.v2

import android.content.res.AssetManager
import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.LayerCategory
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapLayerOptions
import com.calberio.model.feature.homearoundme.v2.MapOperatorOptions
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.model.feature.homearoundme.v2.MapStyleCategory
import com.calberio.model.feature.homearoundme.v2.MapStyleOptions
import com.calberio.repository.aroundme.v2.database.AroundMeDatabase
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.repository.aroundme.v2.database.DbMapLayers
import com.calberio.repository.aroundme.v2.database.DbMapStyles
import com.calberio.repository.aroundme.v2.database.DbOperatorLayers
import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import java.nio.charset.Charset.forName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LocalAroundMeV2Datasource(
    private val database: AroundMeDatabase,
    private val appNetworkManager: AppNetworkManager,
    private val assetManager: AssetManager,
) {
    /**
     * Every read and write below goes through this DAO.
     */
    internal val dao = database.enabledProximityDao()

    // Until set, the current map options flow emits null instead of the local data.
    private var didRefreshOptionsDuringLifetime = false

    /**
     * The flag is only read inside the combine lambda, so setting it has no effect until one of
     * the four DAO flows emits again, for example after insert writes rows. Nothing resets it for
     * this instance.
     */
    fun didRefreshOptions() {
        didRefreshOptionsDuringLifetime = true
    }

    /**
     * combine emits only after each of the four flows has emitted once, and any later emission
     * from one of them rebuilds the whole MapOptions.
     */
    fun getCurrentMapOptionsFlow(): Flow<MapOptions?> {
        val dbMapFilterFlow = dao.getMapFilters()
        val dbMapStyleFlow = dao.getMapStyles()
        val dbMapLayersFlow = dao.getMapLayers()
        val dbNetworkFlow = dao.getOperatorLayers()

        return combine(dbMapFilterFlow, dbMapStyleFlow, dbMapLayersFlow, dbNetworkFlow) { dbMapFilters, dbMapStyles, dbMapLayers, dbNetworkLayers ->
            if (!didRefreshOptionsDuringLifetime) return@combine null
            // Brands are read on each emission. Filter rows whose operator is not a key here are
            // dropped from their type's operator map.
            val networkBrands = appNetworkManager.network.brands

            val mapStyleCat: List<MapStyleCategory> =
                dbMapStyles.groupBy { it.category }.map { (category, y) ->
                    MapStyleCategory(category = category, styles = y.mapNotNull {
                        // valueOf throws for an unknown name, and runCatching turns that into null
                        // so mapNotNull skips the row. A category whose styles are all unknown
                        // still appears, with an empty list.
                        runCatching {
                            MapStyleOptions(style = MapStyle.valueOf(it.style), enabled = it.enabled)
                        }.getOrNull()
                    })
                }

            val layerCat = dbMapLayers.groupBy { it.category }.map { (category, y) ->
                LayerCategory(category = category, types = y.mapNotNull {
                    // A layer name that is not a MapLayer is kept as an operator string instead.
                    // An unknown name "X" gives layer = null and operator = "X", while a known
                    // name gives operator = null.
                    val mapPOI = runCatching { MapLayer.valueOf(it.layer) }.getOrNull()
                    runCatching {
                        MapLayerOptions(
                            layer = mapPOI, operator = it.layer.takeIf { mapPOI == null }, enabled = it.enabled
                        )
                    }.getOrNull()
                })
            }

            // Rows are grouped by category and then by type. Rows with a null type, which are the
            // category placeholder rows written by insert, yield no subfilter because type?.let
            // returns null.
            val mapFilter = dbMapFilters.groupBy { it.category }.mapNotNull { (category, x) ->
                val subfilters = x.groupBy { it.type }.mapNotNull { (type, x) ->
                    val isDisplayable = x.any { it.displayable }
                    val isEnabled = x.any { it.enabled }
                    // Rows whose mode doesn't resolve are left out. If several rows share a mode,
                    // toMap keeps the enabled value of the last one.
                    val modes = x.mapNotNull { Modes.fromEnumNullable(it.mode)?.to(it.enabled) }.toMap()
                    val operators = x.mapNotNull { it.operator?.let(networkBrands::get)?.to(it.enabled) }
                        .toMap()
                    type?.let {
                        ProximityFilters.Type.from(
                            value = it,
                            modes = modes,
                            operators = operators,
                            filterable = isDisplayable,
                            enabled = isEnabled
                        )
                    }
                }
                // The state counts every row of the category, placeholder rows included. With
                // three rows of which two are enabled, the state is PartiallyDisabled.
                val filterState = when {
                    x.all { it.enabled } -> MapFilter.FilterState.Enabled
                    x.any { it.enabled } -> MapFilter.FilterState.PartiallyDisabled
                    else -> MapFilter.FilterState.Disabled
                }

                // An unknown category name makes valueOf throw, so the whole category is dropped
                // from the filters.
                runCatching {
                    MapFilter(
                        filters = ProximityFilters(ProximityFilters.Category.valueOf(category), subfilters),
                        state = filterState,
                    )
                }.getOrNull()
            }

            val dbOperatorLayers = dbNetworkLayers.map {
                MapOperatorOptions(
                    operatorId = it.operatorId,
                    enabled = it.enabled
                )
            }

            MapOptions(layers = layerCat, filters = mapFilter, styles = mapStyleCat, operatorLayers = dbOperatorLayers)
        }
    }

    /**
     * The DAO flow is collected on the IO dispatcher.
     */
    fun getMapFilter(name: String): Flow<List<DbMapFilters>> {
        return dao.getMapFilter(name).flowOn(Dispatchers.IO)
    }

    /**
     * Each table is read once via firstOrNull as a snapshot. Copies get enabled = true, and
     * filters also get id = 0, so the set comparisons below ignore the stored flag and id and
     * match rows on their other fields only.
     */
    suspend fun insert(options: AroundMeProximityOptionsDTO) = withContext(Dispatchers.IO) {

        val dbMapLayers = dao.getMapLayers().firstOrNull()?.map {
            it.copy(enabled = true)
        } ?: listOf()

        val dbMapStyles = dao.getMapStyles().firstOrNull()?.map {
            it.copy(enabled = true)
        } ?: listOf()

        val dbMapFilters = dao.getMapFilters().firstOrNull()?.map {
            it.copy(id = 0, enabled = true)
        } ?: listOf()

        val dbMapNetwork = dao.getOperatorLayers().firstOrNull()?.map {
            it.copy(enabled = true)
        } ?: listOf()
        //Filters
        val newMapFilterValues = options.mapFilters.flatMap { category ->
            category.types.flatMap { type ->
                listOf(type.modes to type.operators)
                    .map { (modes, operators) ->
                        when {
                            // A type with both modes and operators becomes their cross product.
                            // Modes [BUS, TRAM] with operators [A] give (BUS, A) and (TRAM, A).
                            modes.isNotEmpty() && operators.isNotEmpty() -> modes.flatMap { m -> operators.map { o -> m to o } }
                            // Only one side is present, so the missing side stays null. A type
                            // with neither side becomes a single (null, null) row through the
                            // ifEmpty below.
                            modes.isNotEmpty() -> modes.map { m -> m to null }
                            operators.isNotEmpty() -> operators.map { o -> null to o }
                            else -> emptyList<Pair<String?, String?>>()
                        }
                    }.first().ifEmpty { listOf<Pair<String?, String?>>(null to null) }.map {
                        // New filter rows are written enabled, unlike new layers, styles and
                        // operators, which are inserted disabled.
                        DbMapFilters(
                            id = 0,
                            category = category.category!!,
                            type = type.type,
                            mode = it.first,
                            operator = it.second,
                            displayable = type.display,
                            enabled = true
                        )
                    }
            }.ifEmpty {
                // A category with no types still gets one row with null type, mode and operator.
                // setMapFilterState later matches this shape to toggle the whole category.
                listOf(
                    DbMapFilters(
                        id = 0,
                        category = category.category!!,
                        type = null,
                        mode = null,
                        operator = null,
                        displayable = false,
                        enabled = true
                    )
                )
            }
        }
        // Rows present on both sides are neither deleted nor re-inserted, so they keep their
        // stored enabled state.
        val mapFilterDiffInsert = newMapFilterValues.toSet() - dbMapFilters.toSet()
        val mapFilterDiffDelete = dbMapFilters.toSet() - newMapFilterValues.toSet()

        //Layers
        val newMapLayersValues = options.mapLayers
            .filter { it.category == "INFO" }
            .flatMap { category ->
                category.types.map { type ->
                    type to category.category!!
                }
            }
        // Layers are compared as (layer, category) pairs, and only entries with category "INFO"
        // count.
        val dbMapLayersValues = dbMapLayers.map { it.layer to it.category }

        val mapLayersDiffInsert = newMapLayersValues.toSet() - dbMapLayersValues.toSet()
        val mapLayersDiffDelete = dbMapLayersValues.toSet() - newMapLayersValues.toSet()

        //Style
        val newMapStylesValues = options.mapLayers
            .filter { it.category == "STYLE" }
            .flatMap { category ->
                category.types.map { it to category.category!! }
            }
        // Styles come from the mapLayers entries with category "STYLE", again compared as (style,
        // category) pairs.
        val dbMapStylesValues = dbMapStyles.map { it.style to it.category }
        val mapStylesDiffInsert = newMapStylesValues.toSet() - dbMapStylesValues.toSet()
        val mapStylesDiffDelete = dbMapStylesValues.toSet() - newMapStylesValues.toSet()

        //Operators
        val newMapOperatorValues = options.mapLayers
            .filter { it.category == "ZONE" }
            .flatMap { category ->
                category.operators
            }
        // Operator layers are compared by operatorId alone, using the operators listed on "ZONE"
        // entries.
        val dbNetworkDataValues = dbMapNetwork.map { it.operatorId }

        val mapOperatorDiffInsert = newMapOperatorValues.toSet() - dbNetworkDataValues.toSet()
        val mapOperatorDeleteDiff = dbNetworkDataValues.toSet() - newMapOperatorValues.toSet()

        // All deletes and inserts for the four tables run in one transaction, so observers of the
        // DAO flows see either the old set of rows or the new one.
        database.runInTransaction {
            dao.deleteMapFilter(mapFilterDiffDelete.toTypedArray())
            dao.insertMapFilter(*mapFilterDiffInsert.toTypedArray())
            // Layer and style deletes pass only the names, not the category half of each pair.
            dao.deleteMapLayers(mapLayersDiffDelete.map { it.first }.toTypedArray())
            dao.insertMapLayers(*mapLayersDiffInsert.map {
                DbMapLayers(
                    layer = it.first,
                    enabled = false,
                    category = it.second
                )
            }.toTypedArray())
            dao.deleteMapStyles(mapStylesDiffDelete.map { it.first }.toTypedArray())
            dao.insertMapStyles(*mapStylesDiffInsert.map {
                DbMapStyles(
                    style = it.first,
                    enabled = false,
                    category = it.second
                )
            }.toTypedArray())
            dao.deleteOperatorLayers(mapOperatorDeleteDiff.toTypedArray())
            dao.insertOperatorLayer(*mapOperatorDiffInsert.map {
                DbOperatorLayers(
                    operatorId = it,
                    enabled = false
                )
            }.toTypedArray())
        }
        // This runs after the transaction has finished, outside it.
        dao.ensureDefaultLayersAndStyle()
    }

    /**
     * The buffer is sized from available(), and a single read fills it. A read of zero or fewer
     * bytes returns an error, and so does a parse that throws or yields null; a throw is also
     * logged.
     */
    internal fun loadLocalAroundMeOptions(): Result<AroundMeProximityOptionsDTO> {
        val parser = Gson()
        Timber.d("Loading local around_me_options.json.")
        assetManager.open("json/around_me_options.json").use { stream ->
            val size: Int = stream.available()
            val buffer = ByteArray(size)
            val len = stream.read(buffer)

            if (len > 0) {
                // The whole buffer is decoded as UTF-8, including any bytes past len.
                val json = String(buffer, forName("UTF-8"))
                return runCatching {
                    parser.fromJson(json, AroundMeProximityOptionsDTO::class.java)
                }.onFailure {
                    Timber.i(it)
                }.getOrNull()
                    ?.let {
                        Result.success(it)
                    } ?: Result.error(Exception("No data"))
            } else {
                return Result.error(Exception("No data"))
            }
        }

    }

    /**
     * These name-based setters pass straight to the DAO on the IO dispatcher. The DAO queries
     * decide which rows match a name.
     */
    suspend fun setMapFilterState(categoryName: String, state: Boolean) = withContext(Dispatchers.IO) {
        dao.setFilterState(categoryName, state)
    }

    suspend fun setMapLayerState(layerName: String, state: Boolean) = withContext(Dispatchers.IO) {
        dao.setLayerState(layerName, state)
    }

    suspend fun setMapStyleState(styleName: String, state: Boolean) = withContext(Dispatchers.IO) {
        dao.setStyleState(styleName, state)
    }

    suspend fun setOperatorLayerState(operatorId: String, state: Boolean) = withContext(Dispatchers.IO) {
        dao.setOperatorLayerState(operatorId, state)
    }

    /**
     * The DAO call is chosen by which of type, mode and operator are set. A placeholder row
     * toggles the whole category, and a row with type and mode toggles that mode of the type. A
     * row with a null type but a mode or operator set matches no branch and changes nothing.
     */
    suspend fun setMapFilterState(filter: DbMapFilters, state: Boolean) = withContext(Dispatchers.IO) {
        when {
            filter.type == null && filter.mode == null && filter.operator == null -> dao.setMapFilterStateWithCategory(filter.category, state)
            filter.type != null && filter.mode == null && filter.operator == null -> dao.setMapFilterStateWithType(filter.category, filter.type, state)
            filter.type != null && filter.mode != null && filter.operator == null -> dao.setMapFilterStateWithType(filter.category, filter.type, filter.mode, state)
            filter.type != null && filter.mode == null && filter.operator != null -> dao.setMapFilterStateWithOperator(filter.category, filter.type, filter.operator, state)
            filter.type != null && filter.mode != null && filter.operator != null -> dao.setMapFilterState(filter.category, filter.type, filter.mode, filter.operator, state)
        }
    }
}
