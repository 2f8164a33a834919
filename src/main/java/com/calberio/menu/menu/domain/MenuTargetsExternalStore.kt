/*
 * Supplies the external store menu entry, which opens a web view activity instead of a fragment.
 * Given an app context, its redirector picks one of four environment names and fills the store URL
 * template with that name and the network id. It then returns the web view activity's class name
 * together with extras built from that URL and the entry's title resource.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.util.Feature
import com.calberio.core.util.getStringByEnv
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ActivityRedirector
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsExternalStore : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_ticket),
            title = StringResource(com.calberio.core.R.string.menu_item_external_store),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            activityRedirector = object : ActivityRedirector() {
                override fun invoke(appContext: Context): ActivityTarget {
                    val env = appContext.getStringByEnv("dev", "qa", "preprod", "prod")
                    val urlTemplate = appContext.getString(com.calberio.core.R.string.external_store_url)
                    // The URL template takes the environment name and the network id
                    val finalUrl = String.format(
                        urlTemplate,
                        env,
                        BuildParameterResolver.networkId(appContext)
                    )
                    // The activity is named by string, so this must stay that activity's fully
                    // qualified name.
                    val clientName = "com.is.android.views.base.BaseContentWebViewActivity"
                    // The extras pair the built URL with the same title string resource that the
                    // menu item shows.
                    val properties = Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(
                        finalUrl,
                        com.calberio.core.R.string.menu_item_external_store
                    )
                    return ActivityTarget(clientName, properties)
                }
            }
        )
    }
}
