/*
 * Handles editing an existing on-demand booking by reopening the on-demand search page with the
 * booking's zone and id. Navigation happens only when the context reports the Maas feature. If it
 * does not, the action has no effect at all.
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
 * This action redirect to drt booking edit
 */
class TodBookingEditAction : MaasActionHandler<Action.Maas.TodBookingEditAction> {

    override fun canHandle() = Action.Maas.TodBookingEditAction::class

    override fun perform(
        action: Action.Maas.TodBookingEditAction,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // If the Maas feature is missing, nothing is shown and the loader and success callback are
        // left as they are.
        if (navigation.context.hasFeature(Feature.Maas)) {
            // This opens the same page as TodSearchAction, but passes a booking id in place of
            // from and to points, so the page gets the booking to edit together with its zone,
            // taken from parentId.
            navigation.navController.navigateToFeatureFragment(
                pageID = "com.calberio.tod.ui.TodSearchFragment",
                pageData = bundleOf(
                    "arg_tod_search_zone" to action.parentId,
                    "arg_tod_search_booking_id" to action.id
                )
            )
        }
    }
}
