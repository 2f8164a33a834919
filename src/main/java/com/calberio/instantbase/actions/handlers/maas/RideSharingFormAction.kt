/*
 * Opens the generic Maas form page set to the ride-sharing search form, prefilling from, to and
 * date from the action. It matches RideHailingFormAction step for step except for the form name,
 * so the two must stay in step if the prefill keys change.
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

class RideSharingFormAction : MaasActionHandler<Action.Maas.RideSharingForm> {

  override fun canHandle(): KClass<Action.Maas.RideSharingForm> = Action.Maas.RideSharingForm::class

  override fun perform(
    action: Action.Maas.RideSharingForm,
    coroutineScope: CoroutineScope,
    navigation: NavigationBundle,
    callContext: String?,
    loader: MutableLiveData<Boolean>?,
    successBlock: (suspend () -> Unit)?
  ) {
    // The form name "search-ride-sharing" is the only difference from the ride-hailing handler,
    // and it decides which form definition receives the from, to and date prefill entries.
    navigation.navController.navigateToFeatureFragment(
        pageID = "com.calberio.maas.ui.form.FormFragment",
        pageData = bundleOf(
            "formName" to "search-ride-sharing",
            Feature.Maas.Form.INTENT_PRE_FILL("from") to action.from,
            Feature.Maas.Form.INTENT_PRE_FILL("to") to action.to,
            Feature.Maas.Form.INTENT_PRE_FILL("date") to action.date
        )
    )
  }
}
