/*
 * Declares a provider that returns a single SettingsItem.
 */
package com.calberio.feature.interop.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

interface DeveloperSettingsProvider {

    fun provideSettings(): SettingsItem
}
