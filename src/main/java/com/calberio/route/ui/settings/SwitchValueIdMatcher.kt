/*
 * Predicate that is true when a settings item's id equals the wrapped SwitchValue's id.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class SwitchValueIdMatcher(
    private val switchValue: SettingsItem.SwitchValue
) : (SettingsItem) -> Boolean {
    override fun invoke(it: SettingsItem): Boolean = it.id == switchValue.id
}
