package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.model.feature.homearoundme.v2.MapOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emissions from emitOperatorLayer pass through unchanged, so a layer without an operator reaches the
 * caller as Some(null).
 */
suspend fun FlowCollector<Option<String?>>.emitMapOperatorLayer(option: Option<MapOptions>) =
    emitAll(flow { emitOperatorLayer(option) })
