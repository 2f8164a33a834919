/*
 * Declares the menu feature, the only one in these files that overrides isAlwaysPresent, setting
 * it to true; it has no preference name.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature.FeatureInfo

object Menu : FeatureInfo {
    override val name: String
        get() = "menu"
    override val koinModule: String
        get() = "com.calberio.menu.koin.MenuKoinModule"
    override val preferenceName: String?
        get() = null

    override val isAlwaysPresent: Boolean
        get() = true
}
