/*
 * Adapts a flow of nullable layouts into a flow of settings lists by collecting upstream through
 * SettingsCollector with this view model and trip planner. Null layouts produce no emission.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.layouts.LayoutItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFlow(
    private val flow: Flow<LayoutItems?>,
    private val viewModel: JourneySettingsViewModel,
    private val tripPlanner: TripPlanner
) : Flow<List<SettingsItem>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        flow.collect(SettingsCollector(collector, viewModel, tripPlanner))
    }
}
