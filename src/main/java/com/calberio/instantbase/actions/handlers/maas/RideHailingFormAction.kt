/*
 * Opens the generic Maas form page set to the ride-hailing search form, with the from, to and date
 * fields prefilled from the action. Both the form choice and the prefill values travel in the
 * navigation bundle, so the form page reads everything it needs from its arguments.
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

class RideHailingFormAction : MaasActionHandler<Action.Maas.RideHailingForm> {

  override fun canHandle(): KClass<Action.Maas.RideHailingForm> = Action.Maas.RideHailingForm::class

  override fun perform(
    action: Action.Maas.RideHailingForm,
    coroutineScope: CoroutineScope,
    navigation: NavigationBundle,
    callContext: String?,
    loader: MutableLiveData<Boolean>?,
    successBlock: (suspend () -> Unit)?
  ) {
    // The form name picks which form the form page shows, and each prefill key is built by
    // INTENT_PRE_FILL from a field name, so the field names used here must match the ones that
    // form declares.
    navigation.navController.navigateToFeatureFragment(
        pageID = "com.calberio.maas.ui.form.FormFragment",
        pageData = bundleOf(
            "formName" to "search-ride-hailing",
            Feature.Maas.Form.INTENT_PRE_FILL("from") to action.from,
            Feature.Maas.Form.INTENT_PRE_FILL("to") to action.to,
            Feature.Maas.Form.INTENT_PRE_FILL("date") to action.date
        )
    )
  }
}
