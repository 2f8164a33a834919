package com.calberio.route.ui.settings

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.route.transitpass.TransitPasses
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionsCollector<T>(
    private val collector: FlowCollector<String?>,
    private val viewModel: JourneySettingsViewModel
) : FlowCollector<T> {
    /**
     * A failed result, null passes, or no enabled entries all emit null; only a non-empty list is
     * joined, e.g. "A, B", and tagged.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Result<TransitPasses>).getOrNull()?.run {
                (viewModel.searchEnabled(publicTransit) + viewModel.searchEnabled(msp))
                    .takeIf { it.isNotEmpty() }?.joinToString().also {
                        // Tagging happens only on a non-null joined string, since also sits after
                        // the safe call.
                        viewModel.tagSubscriptions(it)
                    }
            }
        )
    }
}
