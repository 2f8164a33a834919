/*
 * Navigates to the schedules screen by its fragment class name, without arguments, so nothing from
 * the action is passed on.
 */
package com.calberio.instantbase.actions.handlers.core

import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the schedules screen, where every departure can be picked.
 */
class SelectSchedulesAction : CoreActionHandler<Action.Core.SelectSchedules> {
    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Core.SelectSchedules::class

    override fun perform(
        action: Action.Core.SelectSchedules,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // The fragment is named by a string, so renaming the class breaks this navigation without
        // any compile error.
        navigation.navController.navigateToFeatureFragment(
            fragmentName = "com.is.android.views.schedules.SchedulesTabFragment"
        )
    }
}
