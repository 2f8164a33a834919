/*
 * Predicate that is true for a settings item sharing the wrapped switch's id.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class SwitchIdMatcher(
    private val switchItem: SettingsItem.Switch
) : (SettingsItem) -> Boolean {
    override fun invoke(it: SettingsItem): Boolean = it.id == switchItem.id
}
