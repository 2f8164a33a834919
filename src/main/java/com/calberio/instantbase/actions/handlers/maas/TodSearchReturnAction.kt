/*
 * Opens the transport on demand search for the way back, built from a MaaS TodSearchReturn action.
 * Nothing happens unless the Maas feature is present in the context. The search screen is named by
 * its class string, and the action's points are handed over in swapped roles.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureFragment
import com.`is`.android.sharedextensions.bundleOf

/**
 * Searches the return trip: the transport on demand search, from the destination back to the
 * place of departure.
 */
class TodSearchReturnAction : MaasActionHandler<Action.Maas.TodSearchReturn> {

    /**
     * Returns the exact action class this handler takes.
     */
    override fun canHandle() = Action.Maas.TodSearchReturn::class

    override fun perform(
        action: Action.Maas.TodSearchReturn,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // Without the Maas feature the action is dropped silently: no navigation, no error and no
        // loader change.
        if (navigation.context.hasFeature(Feature.Maas)) {
            // The roles are swapped on purpose: the trip starts at the action's destinationPoi and
            // ends at its poi, so an outbound A to B becomes a search from B to A in the zone
            // given by parentId.
            navigation.navController.navigateToFeatureFragment(
                pageID = "com.calberio.tod.ui.TodSearchFragment",
                pageData = bundleOf(
                    "arg_tod_search_zone" to action.parentId,
                    "arg_tod_search_from" to action.destinationPoi,
                    "arg_tod_search_to" to action.poi
                )
            )
        }
    }
}
