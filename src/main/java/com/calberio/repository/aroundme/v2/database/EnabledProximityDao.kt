/*
 * Room data access for the map's styles, layers, operator layers and category filters. Reads
 * return Flows that re-emit when their table changes. Writes are plain blocking calls, so callers
 * must run them off the main thread. Filter rows nest by category, type, mode and operator, and
 * each setter or delete chooses its rows by which of those columns are null.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Keep
@Dao
interface EnabledProximityDao {
    /**
     * Enabled rows sort before disabled ones, and the query fixes no order within each group.
     */
    @Query(
        "SELECT * FROM " +
                "map_styles " +
                "WHERE category LIKE category " +
                "ORDER BY enabled DESC"
    )
    fun getMapStyles(): Flow<List<DbMapStyles>>

    @Query("UPDATE map_styles SET enabled = :enabled WHERE style = :style")
    fun setStyleState(style: String, enabled: Boolean)

    @Query("SELECT * FROM map_layers ORDER BY enabled DESC")
    fun getMapLayers(): Flow<List<DbMapLayers>>

    @Query("UPDATE map_layers SET enabled = :enabled WHERE layer = :layer")
    fun setLayerState(layer: String, enabled: Boolean)

    //MAP_FILTERS

    @Query("SELECT * FROM category_filters")
    fun getMapFilters(): Flow<List<DbMapFilters>>

    /**
     * Returns every row of the category, including its type, mode and operator sub-filters.
     */
    @Query("SELECT * FROM category_filters WHERE category = :name")
    fun getMapFilter(name: String): Flow<List<DbMapFilters>>

    /**
     * Changes only the category-level row, where type, mode and operatorName are all NULL, and
     * leaves its sub-filters as they are.
     */
    @Query(
        "UPDATE category_filters " +
                "SET enabled = :state WHERE category = :category " +
                "AND type is null " +
                "AND mode is null " +
                "AND operatorName is null"
    )
    fun setMapFilterStateWithCategory(category: String, state: Boolean)

    /**
     * Changes only the type-level row, which has this type and no mode or operator.
     */
    @Query(
        "UPDATE category_filters " +
                "SET enabled = :state WHERE category = :category " +
                "AND type = :type " +
                "AND mode is null " +
                "AND operatorName is null"
    )
    fun setMapFilterStateWithType(category: String, type: String, state: Boolean)

    @Query(
        "UPDATE category_filters " +
                "SET enabled = :state WHERE category = :category " +
                "AND type = :type " +
                "AND mode = :mode " +
                "AND operatorName is null"
    )
    fun setMapFilterStateWithType(category: String, type: String, mode: String, state: Boolean)

    /**
     * SQL equality with NULL is never true, so passing a null mode updates no rows.
     */
    @Query(
        "UPDATE category_filters " +
                "SET enabled = :state WHERE category = :category " +
                "AND type = :type " +
                "AND mode = :mode " +
                "AND operatorName = :operator"
    )
    fun setMapFilterState(category: String, type: String, mode: String?, operator: String, state: Boolean)

    /**
     * There is no mode condition, so this switches the operator's rows under every mode of the
     * type, null mode included.
     */
    @Query(
        "UPDATE category_filters " +
                "SET enabled = :enabled WHERE category = :category " +
                "AND type = :type " +
                "AND operatorName = :operatorName"
    )
    fun setMapFilterStateWithOperator(category: String, type: String, operatorName: String, enabled: Boolean)

    /**
     * REPLACE removes any row that clashes on id or on the unique filter index, then inserts. An
     * id of 0 lets Room generate a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMapFilter(vararg filters: DbMapFilters)

    /**
     * Each filter's null pattern picks a delete query, and that query matches as a prefix. For
     * example, a filter with only a category removes every row of that category. Type must be
     * non-null whenever mode or operator is set, or the !! throws. There is no enclosing
     * transaction, so a failure partway through keeps the earlier deletes.
     */
    fun deleteMapFilter(filters: Array<DbMapFilters>) {
        filters.forEach { filter ->
            when {
                filter.type == null && filter.mode == null && filter.operator == null -> deleteMapFilter(filter.category)
                filter.mode == null && filter.operator == null -> deleteMapFilter(
                    filter.category,
                    filter.type!!
                )
                // When mode is set and operator is null, this removes the mode row and every
                // operator row under that mode.
                filter.operator == null && filter.mode != null -> deleteMapFilterMode(
                    filter.category,
                    filter.type!!,
                    filter.mode!!
                )
                filter.mode == null && filter.operator != null -> deleteMapFilterOp(
                    filter.category,
                    filter.type!!,
                    filter.operator!!
                )
                else -> deleteMapFilterModeAndOp(
                    filter.category,
                    filter.type!!,
                    filter.mode!!,
                    filter.operator!!
                )
            }
        }
    }

    @Query("DELETE FROM category_filters WHERE category = :category")
    fun deleteMapFilter(category: String)

    @Query("DELETE FROM category_filters WHERE category = :category AND type = :type")
    fun deleteMapFilter(category: String, type: String)

    @Query("DELETE FROM category_filters WHERE category = :category AND type = :type AND mode = :mode")
    fun deleteMapFilterMode(category: String, type: String, mode: String)

    @Query("DELETE FROM category_filters WHERE category = :category AND type = :type AND mode = :mode AND operatorName = :operator")
    fun deleteMapFilterModeAndOp(category: String, type: String, mode: String, operator: String)

    @Query("DELETE FROM category_filters WHERE category = :category AND type = :type AND operatorName = :operator")
    fun deleteMapFilterOp(category: String, type: String, operator: String)

    //MAP_LAYER

    @Insert
    fun insertMapLayers(vararg layers: DbMapLayers)

    /**
     * Room binds each array element as its own parameter, so an empty array deletes nothing.
     */
    @Query("DELETE FROM map_layers WHERE layer IN (:layers)")
    fun deleteMapLayers(layers: Array<String>)

    //MAP_STYLE

    @Insert
    fun insertMapStyles(vararg styles: DbMapStyles)

    @Query("DELETE FROM map_styles WHERE style IN (:styles)")
    fun deleteMapStyles(styles: Array<String>)

    //FILTERS

    @Query("UPDATE category_filters SET enabled = :enabled WHERE category = :category")
    fun setFilterState(category: String, enabled: Boolean)

    @Query("SELECT * FROM operator_layers")
    fun getOperatorLayers(): Flow<List<DbOperatorLayers>>

    /**
     * Acts as an upsert keyed by operatorId, so inserting an existing operator again overwrites
     * its enabled flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOperatorLayer(vararg layers: DbOperatorLayers)

    @Query("DELETE FROM operator_layers WHERE operatorId IN (:operatorIds)")
    fun deleteOperatorLayers(operatorIds: Array<String>)

    @Query("UPDATE operator_layers SET enabled = :enabled WHERE operatorId = :operatorId")
    fun setOperatorLayerState(operatorId: String, enabled: Boolean)

    /**
     * Ensures that at least one style is enabled.
     * If no style is enabled, the first available style in the database gets enabled.
     */
    suspend fun ensureDefaultLayersAndStyle() = withContext(Dispatchers.IO) {
        // Enforce style
        val styles = getMapStyles().firstOrNull() ?: emptyList()
        // firstOrNull takes only the Flow's first emission, a snapshot of the table. With an empty
        // table nothing is enabled.
        if (styles.none { it.enabled }) {
            // When every style is disabled, the enabled ordering cannot rank the rows, so SQLite's
            // row order decides which style is enabled.
            styles.firstOrNull()?.let { setStyleState(it.style, true) }
        }
    }
}
