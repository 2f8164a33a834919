/*
 * Sends one empty list of settings items to the supplied flow collector and nothing more.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

import kotlinx.coroutines.flow.FlowCollector

internal class EmitEmptySettings {

    suspend fun run(collector: FlowCollector<List<SettingsItem>>) {
        collector.emit(emptyList())
    }
}
