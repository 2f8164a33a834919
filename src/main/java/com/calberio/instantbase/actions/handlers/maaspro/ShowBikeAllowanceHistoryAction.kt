/*
 * Handles the MaasPro ShowBikeAllowanceHistory action by opening the expense list screen, which it
 * names by class string. The action's content is not read, so each call is the same plain
 * navigation.
 */
package com.calberio.instantbase.actions.handlers.maaspro

import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the list of declared expenses, which holds the bike allowance history.
 */
class ShowBikeAllowanceHistoryAction : MaasProActionHandler<Action.MaasPro.ShowBikeAllowanceHistory> {

    override fun canHandle() = Action.MaasPro.ShowBikeAllowanceHistory::class

    override fun perform(
        action: Action.MaasPro.ShowBikeAllowanceHistory,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        loader: MutableLiveData<Boolean>?
    ) {
        // No arguments go along, so the list opens unfiltered as far as this call decides.
        navigation.navController.navigateToFeatureFragment(fragmentName = "com.calberio.maaspro.expenselist.ui.ExpenseListFragment")
    }
}
