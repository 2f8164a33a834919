/*
 * Feature descriptor with a name, no preference name, and its Koin module class name.
 */
package com.calberio.core.feature.demat

import com.calberio.core.util.Feature.FeatureInfo

object ConduentSDK: FeatureInfo {
    override val name = "conduentsdk"
    override val preferenceName: String? = null
    override val koinModule = "com.calberio.conduentsdk.koin.ConduentSDKModule"
}
