package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Runs emitMapStyleFlow in a fresh flow and forwards each of its emissions to this collector, in
 * order.
 */
suspend fun FlowCollector<Option<MapStyle>>.emitMapStyle(option: Option<MapOptions>) = emitAll(flow { emitMapStyleFlow(option) })
