/*
 * Opens the operator's brand detail screen in its unlock mode, built from a MaaS
 * UsageWithCodeWebservice action. The brand id and the vehicle name go along as arguments, and the
 * mode is fixed to unlock.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import com.calberio.core.util.navigateToFeatureFragment
import com.`is`.android.sharedextensions.bundleOf

/**
 * Opens the operator's screen where the user types the vehicle's code to unlock it.
 */
class UsageWithCodeWebserviceAction : MaasActionHandler<Action.Maas.UsageWithCodeWebservice> {

    /**
     * Returns the exact action class this handler takes.
     */
    override fun canHandle() = Action.Maas.UsageWithCodeWebservice::class

    override fun perform(
        action: Action.Maas.UsageWithCodeWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // A null vehicleName is sent as an empty string, so the screen always finds a string under
        // vehicle_name; mode is the constant unlock for every call.
        navigation.navController.navigateToFeatureFragment(
            pageID = "com.is.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment",
            pageData = bundleOf(
                "brand_id" to action.brandId,
                "vehicle_name" to (action.vehicleName ?: ""),
                "mode" to "unlock"
            )
        )
    }
}
