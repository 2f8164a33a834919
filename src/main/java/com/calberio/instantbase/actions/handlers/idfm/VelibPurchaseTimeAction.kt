package com.calberio.instantbase.actions.handlers.idfm

import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import com.calberio.toggling.domain.FeatureFlagRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Buying extra time at the bike sharing operator is not offered in the app: the user is told the
 * service is unavailable.
 */
class VelibPurchaseTimeAction(
    private val featureFlagRequester: FeatureFlagRequester,
    private val paulAlerts: PaulAlerts
) : IdfmActionHandler<Action.Idfm.VelibPurchase> {

    override fun canHandle() = Action.Idfm.VelibPurchase::class

    override fun perform(
        action: Action.Idfm.VelibPurchase,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        paulAlerts.showServiceUnavailableError(navigation.context) {}
    }
}
