/*
 * Handles the service management action by opening the Maas services page with an empty argument
 * bundle. The page is not a fixed string: it is looked up from the navigation context when the
 * action runs, so the destination can differ from one context to another.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.bundleOf
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/**
 * This action redirect to service management
 */
class MspServiceManagementAction : MaasActionHandler<Action.Maas.MspServiceManagement> {
    /**
     * The return type is the wider KClass of any Maas action, but the value is this handler's own
     * class, which is what the check in handle compares against.
     */
    override fun canHandle(): KClass<out Action.Maas> = Action.Maas.MspServiceManagement::class

    override fun perform(
        action: Action.Maas.MspServiceManagement,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The action's own fields are not read; only the resolved page ID matters.
        navigation.navController.navigateToFeatureFragment(
            pageID = Feature.Maas.Services.getServicesFragment(navigation.context),
            pageData = bundleOf()
        )
    }
}
