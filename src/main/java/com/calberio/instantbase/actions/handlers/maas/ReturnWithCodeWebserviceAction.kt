/*
 * Handles the return-with-code action by opening the same commercial brand item detail page that
 * the lock action uses, but with return arguments. Only the brand id is taken from the action, so
 * the two flows differ only in which argument builder fills the page data.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

class ReturnWithCodeWebserviceAction :
    MaasActionHandler<Action.Maas.ReturnWithCodeWebservice> {
    /**
     * The exact class returned here decides whether handle forwards an action to perform.
     */
    override fun canHandle(): KClass<Action.Maas.ReturnWithCodeWebservice> =
        Action.Maas.ReturnWithCodeWebservice::class

    override fun perform(
        action: Action.Maas.ReturnWithCodeWebservice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The page ID string is the same as the one in LockWithCodeWebserviceAction; if one is
        // renamed, the other must change with it.
        navigation.navController.navigateToFeatureFragment(
            pageID = "com.is.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment",
            pageData = Feature.InstantBase.CommercialBrand.returnArguments(
                brandId = action.brandId
            )
        )
    }
}
