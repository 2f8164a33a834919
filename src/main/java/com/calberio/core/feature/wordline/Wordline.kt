/*
 * Describes a feature named worldline that has no preference key, since preferenceName returns
 * null, plus its Koin module class name.
 */
package com.calberio.core.feature.wordline

import com.calberio.core.util.Feature.FeatureInfo

object Wordline : FeatureInfo {
    override val name: String
        get() = "worldline"

    override val preferenceName: String?
        get() = null

    override val koinModule: String
        get() = "com.calberio.feature.wordline.koin.WorldlineModules"
}
