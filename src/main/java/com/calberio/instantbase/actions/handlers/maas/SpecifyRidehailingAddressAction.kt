/*
 * Opens the ride-hailing search form with its start and end addresses prefilled from the action's
 * start and end POIs. It targets the same form name as RideHailingFormAction, but it sends its
 * date under a different prefill field name.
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

class SpecifyRidehailingAddressAction : MaasActionHandler<Action.Maas.SpecifyRidehailingAddress> {

    override fun canHandle(): KClass<Action.Maas.SpecifyRidehailingAddress> =
        Action.Maas.SpecifyRidehailingAddress::class

    override fun perform(
        action: Action.Maas.SpecifyRidehailingAddress,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The date goes under "startDate" rather than the "date" key that RideHailingFormAction
        // uses for the same form, so which field it fills depends on the names that form declares.
        navigation.navController.navigateToFeatureFragment(
            pageID = "com.calberio.maas.ui.form.FormFragment",
            pageData = bundleOf(
                "formName" to "search-ride-hailing",
                Feature.Maas.Form.INTENT_PRE_FILL("from") to action.startPoi,
                Feature.Maas.Form.INTENT_PRE_FILL("to") to action.endPoi,
                Feature.Maas.Form.INTENT_PRE_FILL("startDate") to action.date
            )
        )
    }
}
