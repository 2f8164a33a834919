/*
 * A string Flow that collects upstream through a MappedCollector wrapping the downstream
 * collector.
 */
package com.calberio.feature.schedules.stoppoint.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<String>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MappedCollector(collector))
    }
}
