/*
 * Describes a feature named lyra with its dependency module class name and a null preference name.
 */
package com.calberio.core.feature.paymentlyra

import com.calberio.core.util.Feature.FeatureInfo

object PaymentLyraFeature : FeatureInfo {
    override val name: String = "lyra"
    override val preferenceName: String? = null
    override val koinModule: String = "com.calberio.lyra.koin.LyraModule"
}
