/*
 * Emits a single empty settings list into the given flow collector, then returns.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

import kotlinx.coroutines.flow.FlowCollector

internal class EmitEmptyJourneyModes {

    suspend fun run(collector: FlowCollector<List<SettingsItem>>) {
        collector.emit(emptyList())
    }
}
