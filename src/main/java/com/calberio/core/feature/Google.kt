/*
 * Lists the Google-platform features as singleton FeatureInfo objects. Each pairs a name with a
 * google_ prefix and the fully qualified class name of its Koin module, which is held as a string
 * so that nothing here refers to that class directly. None of them sets a preference name. The
 * features array collects all six objects for callers that need the whole Google set.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature.FeatureInfo

object Google {
    /**
     * Order here differs from declaration order: Vision comes before Performance, which is last.
     * Performance has no counterpart in the Huawei list.
     */
    val features: Array<out FeatureInfo> =
        arrayOf(
            CommonServicesModule,
            Location,
            Maps,
            Messaging,
            Vision,
            Performance
        )

    object CommonServicesModule : FeatureInfo {
        override val name: String
            get() = "google_commonservices"
        override val koinModule: String
            get() = "com.calberio.commonservices.google.koin.CommonServicesModule"
        override val preferenceName: String?
            get() = null
    }

    object Location : FeatureInfo {
        override val name: String
            get() = "google_location"
        override val koinModule: String
            get() = "com.calberio.location.google.koin.LocationModule"
        override val preferenceName: String?
            get() = null
    }

    object Maps : FeatureInfo {
        override val name: String
            get() = "google_maps"
        override val koinModule: String
            get() = "com.calberio.maps.google.koin.MapsModule"
        override val preferenceName: String?
            get() = null
    }

    object Messaging : FeatureInfo {
        override val name: String
            get() = "google_messaging"
        override val koinModule: String
            get() = "com.calberio.messaging.google.koin.MessagingModule"
        override val preferenceName: String?
            get() = null
    }

    object Performance : FeatureInfo {
        override val name: String
            get() = "google_performance"
        override val koinModule: String
            get() = "com.calberio.performance.google.koin.PerformanceModule"
        override val preferenceName: String?
            get() = null
    }

    object Vision : FeatureInfo {
        override val name: String
            get() = "google_vision"
        override val koinModule: String
            get() = "com.calberio.vision.google.koin.VisionModule"
        override val preferenceName: String?
            get() = null
    }
}
