/*
 * Declares a single Google-platform feature, google_mixpanel, and lists it in features.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature.FeatureInfo

object Mixpanel {
    /**
     * Google here resolves to the nested Mixpanel.Google, not to the top-level Google object.
     */
    val features: Array<Google> =
        arrayOf(Google)

    object Google : FeatureInfo {
        override val name: String
            get() = "google_mixpanel"
        override val koinModule: String
            get() = "com.calberio.mixpanel.google.koin.MixpanelModule"
        override val preferenceName: String?
            get() = null
    }
}
