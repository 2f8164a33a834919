/*
 * Starts an on-demand search by opening the search page with a zone and optional start and
 * destination points taken from the action. Like the booking edit handler, it navigates only when
 * the context reports the Maas feature. Otherwise it does nothing.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.bundleOf
import kotlinx.coroutines.CoroutineScope

/**
 * This action redirect to drt search
 */
class TodSearchAction : MaasActionHandler<Action.Maas.TodSearch> {

    override fun canHandle() = Action.Maas.TodSearch::class

    override fun perform(
        action: Action.Maas.TodSearch,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // If the feature check fails, the action is dropped silently and the caller gets no
        // signal.
        if (navigation.context.hasFeature(Feature.Maas)) {
            // The argument keys must match the ones the search page reads; the zone key is shared
            // with TodBookingEditAction, and both take it from the action's parentId.
            navigation.navController.navigateToFeatureFragment(
                pageID = "com.calberio.tod.ui.TodSearchFragment",
                pageData = bundleOf(
                    "arg_tod_search_zone" to action.parentId,
                    "arg_tod_search_from" to action.poi,
                    "arg_tod_search_to" to action.destinationPoi
                )
            )
        }
    }
}
