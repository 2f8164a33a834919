package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Forwards every MapLayer option that mapLayerBlock emits for the option, suspending until that block
 * completes.
 */
suspend fun FlowCollector<Option<MapLayer>>.emitMapLayer(option: Option<MapOptions>) = emitAll(flow { mapLayerBlock(option) })

/**
 * Empty options emit none; otherwise the options' active layer, or none when no layer is enabled.
 */
private suspend fun FlowCollector<Option<MapLayer>>.mapLayerBlock(option: Option<MapOptions>) {
    if (option.isNone) {
        emit(none())
    } else {
        emit(option.requireData().activeLayer()?.let { layer -> Option.Some(layer) } ?: none())
    }
}
