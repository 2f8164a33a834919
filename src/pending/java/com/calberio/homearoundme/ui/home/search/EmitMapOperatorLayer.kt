package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emissions from mapOperatorLayerBlock pass through unchanged, so a null network list reaches the
 * caller as null.
 */
suspend fun FlowCollector<List<PtNetwork>?>.emitMapOperatorLayer(option: Option) =
    emitAll(flow { mapOperatorLayerBlock(option) })
