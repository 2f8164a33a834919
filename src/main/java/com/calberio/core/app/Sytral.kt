/*
 * Feature descriptor for sytral that names its Koin modules class as a string and sets no
 * preference name.
 */
package com.calberio.core.app

import com.calberio.core.util.Feature.FeatureInfo

object Sytral : FeatureInfo {
    override val name: String = "sytral"
    override val koinModule: String = "com.app.sytral.koin.SytralModules"
    override val preferenceName: String? = null
}
