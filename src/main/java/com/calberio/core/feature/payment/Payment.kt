/*
 * Identifies the payment feature by name and dependency module class name, with no preference
 * name.
 */
package com.calberio.core.feature.payment

import com.calberio.core.util.Feature.FeatureInfo

// payment
object Payment : FeatureInfo {
    override val name = "payment"
    override val preferenceName: String? = null
    override val koinModule = "com.calberio.payment.koin.PaymentModules"
}
