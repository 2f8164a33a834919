/*
 * Starts the in-app web view activity for the action's URI. The activity is chosen by class name,
 * and the page title comes from the action's label resource.
 */
package com.calberio.instantbase.actions.handlers.core

import android.content.Intent
import com.calberio.core.util.Feature
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the page inside the app, in the web view screen, titled with the action's label.
 */
class WebViewDisplayAction : CoreActionHandler<Action.Core.WebViewDisplay> {
    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Core.WebViewDisplay::class

    override fun perform(
        action: Action.Core.WebViewDisplay,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // The activity is named by a string, so renaming it breaks this only at run time.
        val intent = Intent().setClassName(navigation.context, "com.is.android.views.base.BaseContentWebViewActivity")
        // The extras are built by Feature.InstantBase from the URI and the label resource id.
        intent.putExtras(Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(action.uri, action.labelRes))
        navigation.activity.startActivity(intent)
    }
}
