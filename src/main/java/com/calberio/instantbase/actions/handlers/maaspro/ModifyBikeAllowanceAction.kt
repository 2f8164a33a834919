/*
 * Handles the MaasPro ModifyBikeAllowance action by opening the professional profile screen, which
 * it names by class string. The action carries no data that is used, so each call only navigates.
 */
package com.calberio.instantbase.actions.handlers.maaspro

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the professional profile, where the bike allowance is entered.
 */
class ModifyBikeAllowanceAction : MaasProActionHandler<Action.MaasPro.ModifyBikeAllowance> {

    override fun canHandle() = Action.MaasPro.ModifyBikeAllowance::class

    override fun perform(
        action: Action.MaasPro.ModifyBikeAllowance,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        loader: MutableLiveData<Boolean>?
    ) {
        // Nothing is passed to the screen, so the profile opens in its default state.
        navigation.navController.navigateToFeatureFragment(fragmentName = "com.calberio.maaspro.ui.profil.ProfileFragment")
    }
}
