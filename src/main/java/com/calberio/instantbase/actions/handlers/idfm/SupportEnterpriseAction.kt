/*
 * Navigates to the services fragment that Feature.Maas.Services resolves from the context.
 */
package com.calberio.instantbase.actions.handlers.idfm

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the services screen, from where the enterprise's support is reached.
 */
class SupportEnterpriseAction : IdfmActionHandler<Action.Idfm.EnterpriseSupport> {

    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Idfm.EnterpriseSupport::class

    override fun perform(
        action: Action.Idfm.EnterpriseSupport,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // The fragment name is looked up at run time from the context; the action's own fields are
        // not read.
        navigation.navController.navigateToFeatureFragment(
            fragmentName = Feature.Maas.Services.getServicesFragment(navigation.context)
        )
    }
}
