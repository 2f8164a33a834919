/*
 * Describes the two push-service feature variants, one per platform, each giving a feature name, a
 * module class name held as a string, and no preference name; features holds both objects, Google
 * first and then Huawei.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature.FeatureInfo

object Airship {
    val features: Array<out FeatureInfo> =
        arrayOf(
            Google,
            Huawei
        )

    object Google : FeatureInfo {
        override val name: String
            get() = "google_airship"
        override val koinModule: String
            get() = "com.calberio.airship.google.koin.AirshipModule"
        override val preferenceName: String?
            get() = null
    }

    object Huawei : FeatureInfo {
        override val name: String
            get() = "huawei_airship"
        override val koinModule: String
            get() = "com.calberio.airship.huawei.koin.AirshipModule"
        override val preferenceName: String?
            get() = null
    }
}
