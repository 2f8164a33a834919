package com.`is`.android.views

import com.calberio.model.core.data.network.AppNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: nothing runs until collected, and each collect re-collects the upstream from the
 * start.
 */
class LoadNetworkFlow(private val upstream: Flow<*>) : Flow<AppNetwork>
{
	override suspend fun collect(collector: FlowCollector<AppNetwork>)
	{
		// Maps each upstream value to an AppNetwork for the downstream collector
		upstream.collect(LoadNetworkMapCollector(collector as FlowCollector<Any?>))
	}
}
