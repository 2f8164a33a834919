/*
 * Sends the user to the authentication feature's main screen, found from the context at run time.
 */
package com.calberio.instantbase.actions.handlers.idfm

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the sign-in screen, where the user signs in with the enterprise account.
 */
class LoginEnterpriseAction : IdfmActionHandler<Action.Idfm.LoginEnterprise> {

    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Idfm.LoginEnterprise::class

    override fun perform(
        action: Action.Idfm.LoginEnterprise,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // Navigates by the class name of the authentication feature's main screen; the action's
        // own data is not used.
        navigation.navController.navigateToFeatureFragment(
            fragmentName = Feature.Authentication.getMainClass(navigation.context).java.name
        )
    }
}
