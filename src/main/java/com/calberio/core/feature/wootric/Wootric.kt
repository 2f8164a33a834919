/*
 * Describes the wootric feature as constants: its name, the preference key pref_wootric and its
 * Koin module class name.
 */
package com.calberio.core.feature.wootric

import com.calberio.core.util.Feature.FeatureInfo

object Wootric : FeatureInfo {
    override val name: String
        get() = "wootric"

    override val preferenceName: String
        get() = "pref_wootric"

    override val koinModule: String
        get() = "com.calberio.feature.wootric.koin.WootricModule"
}
