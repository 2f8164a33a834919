/*
 * Predicate matching any settings item whose id equals the given switch item's id.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class ScholarSwitchMatcher(
    private val switchItem: SettingsItem.Switch
) : (SettingsItem) -> Boolean {
    override fun invoke(it: SettingsItem): Boolean = it.id == switchItem.id
}
