/*
 * Mirrors the Google feature list for the Huawei platform. Each object gives a huawei_-prefixed
 * name and its module class name as a string, with no preference name. The features array holds
 * all five in the same order as their Google counterparts, and it has no performance entry.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature.FeatureInfo

object Huawei {
    val features: Array<out FeatureInfo> =
        arrayOf(
            CommonServicesModule,
            Location,
            Maps,
            Messaging,
            Vision
        )

    /**
     * Names differ from the Google entries only by prefix, so the two platform sets never share a
     * name.
     */
    object CommonServicesModule : FeatureInfo {
        override val name: String
            get() = "huawei_commonservices"
        override val koinModule: String
            get() = "com.calberio.commonservices.huawei.koin.CommonServicesModule"
        override val preferenceName: String?
            get() = null
    }

    object Location : FeatureInfo {
        override val name: String
            get() = "huawei_location"
        override val koinModule: String
            get() = "com.calberio.location.huawei.koin.LocationModule"
        override val preferenceName: String?
            get() = null
    }

    object Maps : FeatureInfo {
        override val name: String
            get() = "huawei_maps"
        override val koinModule: String
            get() = "com.calberio.maps.huawei.koin.MapsModule"
        override val preferenceName: String?
            get() = null
    }

    object Messaging : FeatureInfo {
        override val name: String
            get() = "huawei_messaging"
        override val koinModule: String
            get() = "com.calberio.messaging.huawei.koin.MessagingModule"
        override val preferenceName: String?
            get() = null
    }

    object Vision : FeatureInfo {
        override val name: String
            get() = "huawei_vision"
        override val koinModule: String
            get() = "com.calberio.vision.huawei.koin.VisionModule"
        override val preferenceName: String?
            get() = null
    }
}
