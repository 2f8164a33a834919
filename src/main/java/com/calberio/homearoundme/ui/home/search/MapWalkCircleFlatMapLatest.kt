/*
 * Builds a flow that emits the style, the layer and the location as one resolved triple when all
 * three are present. It emits nothing when any of them is missing. Each call's flow is forwarded
 * to the caller's collector, so this fits as the body of a flatMapLatest-style transform.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.requireData
import com.calberio.location.model.Location
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class MapWalkCircleFlatMapLatest() {
    suspend operator fun invoke(
        collector: FlowCollector<Triple<MapStyle, MapLayer, Location>>,
        it: Triple<Option<MapStyle>, Option<MapLayer>, Location?>
    ) {
        val (style, layer, location) = it
        val action = flow<Triple<MapStyle, MapLayer, Location>> {
            // A missing part ends the inner flow with no emission, so the collector gets nothing
            // for this input instead of a partial triple.
            if (style.isNone || layer.isNone || location == null) {
                return@flow
            }
            emit(Triple(style.requireData(), layer.requireData(), location))
        }
        collector.emitAll(action)
    }
}
