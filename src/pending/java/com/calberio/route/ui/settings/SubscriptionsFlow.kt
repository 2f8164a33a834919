package com.calberio.route.ui.settings

import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the joined names of enabled subscriptions, or null, for each upstream result.
 */
internal class SubscriptionsFlow(
    private val flow: Flow<Result<TransitPasses>>,
    private val viewModel: JourneySettingsViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(SubscriptionsCollector(collector, viewModel))
    }
}
