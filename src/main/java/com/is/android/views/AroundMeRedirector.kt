package com.`is`.android.views

import android.content.Context
import com.calberio.core.app.Sytral
import com.calberio.core.util.hasFeature
import com.calberio.model.menu.FeatureRedirector

/**
 * Redirector to select the "Around Me" accessible view depending on whether the Sytral feature is enabled.
 */
object AroundMeRedirector : FeatureRedirector {
    /**
     * The class names are resolved by string, so renaming either fragment breaks this redirect
     * without a compile error.
     */
    override fun invoke(appContext: Context): FeatureRedirector.FeatureTarget =
        if (appContext.hasFeature(Sytral)) {
            FeatureRedirector.FeatureTarget("com.app.sytral.accessibility.AccessibleAroundMeV2Fragment")
        } else {
            FeatureRedirector.FeatureTarget("com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleFragment")
        }
}
