/*
 * Opens the car-sharing search form for the action's poi. It navigates straight to a feature
 * fragment with a form name and the poi in its arguments, and it uses no coroutine, no loader and
 * no success callback.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.`is`.android.sharedextensions.bundleOf
import kotlinx.coroutines.CoroutineScope

internal class CarSharingFormAction: MaasActionHandler<Action.Maas.CarSharingForm> {
    override fun canHandle() =
        Action.Maas.CarSharingForm::class

    override fun perform(action: Action.Maas.CarSharingForm, coroutineScope: CoroutineScope, navigation: NavigationBundle, callContext: String?, loader: MutableLiveData<Boolean>?, successBlock: (suspend () -> Unit)?) {
        // The fragment is named by a string, so the compiler does not check that the class exists.
        // The "formName" and "poi" keys must match what that fragment reads from its arguments.
        navigateToFeatureFragment(
            navigation.navController,
            "com.calberio.maas.ui.form.FormFragment",
            bundleOf(
                "formName" to "search-car-sharing",
                "poi" to action.poi
            )
        )
    }
}
