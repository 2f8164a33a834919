/*
 * Matches settings items by id against the stored switch item, ignoring their type and other
 * fields.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class TollsSwitchMatcher(
    private val switchItem: SettingsItem.Switch
) : (SettingsItem) -> Boolean {
    override fun invoke(it: SettingsItem): Boolean = it.id == switchItem.id
}
