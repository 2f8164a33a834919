/*
 * Groups three feature descriptors, Core, Google and Huawei, and lists them in that order in
 * features. Each gives its name, no preference name, and a Koin module class name as a string.
 */
package com.calberio.core.feature.batch

import com.calberio.core.util.Feature.FeatureInfo

object Batch {
    val features = arrayOf(Core, Google, Huawei)

    object Core: FeatureInfo {
        override val name = "batch_core"
        override val preferenceName: String? = null
        override val koinModule = "com.calberio.batch.koin.BatchModule"
    }

    object Google: FeatureInfo {
        override val name = "batch_google"
        override val preferenceName: String? = null
        override val koinModule = "com.calberio.batch.google.koin.BatchGoogleModule"
    }

    object Huawei: FeatureInfo {
        override val name = "batch_huawei"
        override val preferenceName: String? = null
        override val koinModule = "com.calberio.batch.huawei.koin.BatchHuaweiModule"
    }
}
