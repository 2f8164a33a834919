/*
 * Serves the around-me map options through Store caches and saves the on/off state of each filter,
 * layer, style and operator layer by its name or id.
 */
package com.calberio.repository.aroundme.v2

import com.dropbox.android.external.store4.Store
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.repository.proximity.data.model.ProximityConfigContext

/**
 * Options of the around-me map: filters, layers, styles and operators, with their saved states.
 */
interface AroundMeV2Repository {
    val mapOptions: Store<ProximityConfigContext, MapOptions>

    val rawSubLevel: Store<String, List<DbMapFilters>>

    suspend fun setMapFilterState(categoryName: String, state: Boolean)

    suspend fun setMapLayerState(layerName: String, state: Boolean)

    suspend fun setMapStyleState(styleName: String, state: Boolean)

    suspend fun setOperatorLayerState(operatorId: String, state: Boolean)

    /**
     * Same as the name-based setter, but takes the stored filter row itself.
     */
    suspend fun setMapFilterState(filter: DbMapFilters, state: Boolean)
}
