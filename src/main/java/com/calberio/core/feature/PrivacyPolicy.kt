/*
 * Declares the privacy policy feature and builds its check screen from a class name, so the
 * fragment is created without this code referring to its class.
 */
package com.calberio.core.feature

import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature.FeatureInfo
import com.calberio.core.util.getRawFragmentWithName

object PrivacyPolicy : FeatureInfo {
    override val name: String
        get() = "privacypolicy"
    override val koinModule: String
        get() = "com.calberio.feature.privacypolicy.koin.PrivacyPolicyModule"
    /**
     * Nothing? narrows the inherited type, so null is the only possible value.
     */
    override val preferenceName: Nothing?
        get() = null

    object PrivacyCheckFragment {
        fun newInstance(): Fragment {
            // The fragment class is looked up by name
            val className = "com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment"
            // The cast throws ClassCastException if the created object is not a Fragment.
            return getRawFragmentWithName(className).newInstance() as Fragment
        }
    }
}
