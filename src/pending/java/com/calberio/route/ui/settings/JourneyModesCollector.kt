package com.calberio.route.ui.settings

import com.calberio.core.R
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.type.StringResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted map of mode groups into one flat list: a header per group followed by that
 * group's mode rows, in the map's iteration order.
 */
internal class JourneyModesCollector<T>(
    private val collector: FlowCollector<List<SettingsItem>>,
    private val viewModel: JourneySettingsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Map<String, List<SettingsJourneyModeOptions.ModeOption>>).entries.flatMap {
                listOf(
                    SettingsItem.Header(
                        id = "travel-modes-${it.key}-title",
                        title = StringResource(
                            stringRes = if (it.key == "OTHERMODES") {
                                R.string.settings_subtitle_other_modes
                            } else {
                                R.string.settings_subtitle_public_transport
                            }
                        )
                    )
                ).plus(
                    viewModel.getModesAndModeOperators(it.value)
                )
            }
        )
    }
}
