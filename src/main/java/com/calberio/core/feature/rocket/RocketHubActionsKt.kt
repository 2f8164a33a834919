/*
 * Converts hub actions into model actions of primary type, carrying over the enabled flag and the
 * label resource.
 */
package com.calberio.core.feature.rocket

import com.calberio.model.core.data.action.Action

/**
 * Any other action kind yields null; the !! on actionResName throws if a matched action has no
 * label.
 */
fun RocketHubItem.Action.toRegularAction(): Action? {
    return when (this) {
        is AddExpense -> Action.MaasPro.AddExpense(type = Action.Type.PRIMARY, enabled = enabled, labelRes = actionResName!!, possiblePartners = possibleServices)
        is EnterBikeAllowance -> Action.MaasPro.ModifyBikeAllowance(type = Action.Type.PRIMARY, enabled = enabled, actionResName!!)
        is ShowBikeAllowanceHistory -> Action.MaasPro.ShowBikeAllowanceHistory(type = Action.Type.PRIMARY, enabled = enabled, actionResName!!)
        else -> null
    }
}
