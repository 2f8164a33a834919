/*
 * Forwards a settings list to the view model's _list holder through postValue.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class PostSettingsList(
    private val viewModel: JourneySettingsViewModel
) {

    fun post(list: List<SettingsItem>) {
        viewModel._list.postValue(list)
    }
}
