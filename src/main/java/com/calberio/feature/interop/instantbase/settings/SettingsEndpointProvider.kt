package com.calberio.feature.interop.instantbase.settings

/**
 * Extra server addresses offered in the developer settings, by environment name.
 */
interface SettingsEndpointProvider {
    fun provide(): Map<String, String>
}
