/*
 * Identifies the marketplace feature by name and dependency module class name through constant
 * getters, with a null preference name.
 */
package com.calberio.core.feature.marketplace

import com.calberio.core.util.Feature.FeatureInfo

object MarketplaceFeature: FeatureInfo {

    override val name: String
        get() = "marketplace"

    override val preferenceName: String? = null

    override val koinModule: String
        get() = "com.calberio.marketplace.MarketplaceModules"
}
