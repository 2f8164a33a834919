package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Forwards every LayerState that mapLayerBlock emits for the option, suspending until that block
 * completes.
 */
suspend fun FlowCollector<LayerState>.emitMapLayer(option: Option) = emitAll(flow { mapLayerBlock(option) })
