package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Runs mapStyleBlock in a fresh flow and forwards each of its emissions to this collector, in
 * order.
 */
suspend fun FlowCollector<Option>.emitMapStyle(option: Option) = emitAll(flow { mapStyleBlock(option) })
