/*
 * Matches settings items by id only, so items with equal ids match regardless of their other
 * fields.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class UpdateListItemPredicate(private val settingsItem: SettingsItem) :
    (SettingsItem) -> Boolean {
    override fun invoke(settingItem: SettingsItem): Boolean = settingItem.id == settingsItem.id
}
