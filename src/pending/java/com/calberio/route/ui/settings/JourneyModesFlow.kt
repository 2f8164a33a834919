package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a flow of grouped modes into settings rows, one list per upstream emission.
 */
internal class JourneyModesFlow(
    private val flow: Flow<Map<String, List<SettingsJourneyModeOptions.ModeOption>>>,
    private val viewModel: JourneySettingsViewModel
) : Flow<List<SettingsItem>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        flow.collect(JourneyModesCollector(collector, viewModel))
    }
}
