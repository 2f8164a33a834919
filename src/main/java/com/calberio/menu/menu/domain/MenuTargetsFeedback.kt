/*
 * Builds the launch target for the feedback web page. Given an app context, it fills the feedback
 * URL template with an environment name and the network id. It then returns the web view
 * activity's class name together with extras that hold that URL and the feedback title.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.util.Feature
import com.calberio.core.util.getStringByEnv
import com.calberio.menu.R
import com.calberio.model.menu.ActivityRedirector

class MenuTargetsFeedback : ActivityRedirector() {
    override fun invoke(appContext: Context): ActivityTarget {
        val env = appContext.getStringByEnv("dev", "qa", "preprod", "prod")
        val urlTemplate = appContext.getString(com.calberio.core.R.string.feedback_url)
        // The URL template takes the environment name and the network id
        val finalUrl =
            String.format(urlTemplate, env, BuildParameterResolver.networkId(appContext))
        val clientName = "com.is.android.views.base.BaseContentWebViewActivity"
        // The title here comes from this module's strings, while the URL template comes from the
        // core module's strings.
        val properties =
            Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(finalUrl, R.string.menu_item_feedback)
        return ActivityTarget(clientName, properties)
    }
}
