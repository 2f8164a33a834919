/*
 * Supplies the home configuration panel as a flow holding a single section. Each invoke builds one
 * data section containing a card configuration widget, marked to show its items as individual
 * cards, and emits that section once. The widget carries a callback that, when called with a
 * navigation fragment, records a tracking event and then opens the settings bottom sheet.
 */
package com.calberio.homearoundme.domain.home

import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsFragment
import com.calberio.homearoundme.widgets.ui.CardConfigurationWidget
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetCardConfigurationUseCase(
    private val sdkTagManager: SDKTagManager
) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.CONFIGURATION

    override operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section> {

        val sections: MutableList<Section> = ArrayList()
        // The callback runs only when the widget calls it, and it sends the tracking event before
        // navigating.
        val onCustomize: (NavigationFragment) -> Unit = {
            sdkTagManager.track {
                // The same event goes to both tracking destinations.
                val event = Events.HOME_SHUTTER_WIDGETS
                mixpanel(event)
                batch(event)
            }
            it.findNavController().navigate(BottomSheetSettingsFragment())
        }


        sections.add(DataSection(
            items = listOf(
                CardConfigurationWidget(onCustomize)
            ),

            individualCards = true
        ))

        // Exactly one section was added, so index 0 is that section; flowOf emits it once and then
        // completes.
        return flowOf(sections[0])
    }
}
