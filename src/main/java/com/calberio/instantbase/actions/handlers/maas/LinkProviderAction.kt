/*
 * Turns a MaaS LinkProvider action into one navigation step. The handler is matched on the
 * action's class, and perform then opens the screen whose page id the Services feature resolves
 * from the context. The action's brand id and auth scheme travel to that screen as fragment
 * arguments.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.`is`.android.sharedextensions.bundleOf

/**
 * Opens the services screen on the operator, where the user links an account at the operator.
 */
class LinkProviderAction : MaasActionHandler<Action.Maas.LinkProvider> {

    /**
     * Returns the exact action class this handler takes.
     */
    override fun canHandle() = Action.Maas.LinkProvider::class

    override fun perform(
        action: Action.Maas.LinkProvider,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The page id is resolved from the context at each call, and the work is one synchronous
        // navigation with no loader and no coroutine.
        navigation.navController.navigateToFeatureFragment(
            pageID = Feature.Maas.Services.getServicesFragment(navigation.context),
            pageData = bundleOf("brand_id" to action.brandId, "auth_scheme" to action.authScheme)
        )
    }
}
