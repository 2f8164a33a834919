/*
 * Handles the lock-with-code action by opening the commercial brand item detail page with lock
 * arguments built from the action's brand id and vehicle name. It only navigates: the shared
 * handle method in MaasActionHandler calls perform once the action's class matches the class that
 * canHandle returns.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

class LockWithCodeWebserviceAction : MaasActionHandler<Action.Maas.LockWithCodeWebservice> {

    override fun canHandle(): KClass<Action.Maas.LockWithCodeWebservice> = Action.Maas.LockWithCodeWebservice::class

    override fun perform(
        action: Action.Maas.LockWithCodeWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // A missing vehicle name is passed on as an empty string, so lockArguments always gets a
        // non-null value; the brand id is passed through unchanged.
        navigation.navController.navigateToFeatureFragment(
            pageID = "com.is.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment",
            pageData = Feature.InstantBase.CommercialBrand.lockArguments(
                brandId = action.brandId,
                vehicleName = action.vehicleName ?: ""
            )
        )
    }

}
