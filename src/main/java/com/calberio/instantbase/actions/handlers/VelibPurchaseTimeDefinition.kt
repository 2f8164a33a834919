/*
 * Supplies Koin with a definition that builds a VelibPurchaseTimeAction from the
 * FeatureFlagRequester and PaulAlerts resolved in the calling scope; resolution fails if either of
 * them is not registered.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.instantbase.actions.handlers.idfm.VelibPurchaseTimeAction
import com.calberio.toggling.domain.FeatureFlagRequester

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VelibPurchaseTimeDefinition: Scope.(ParametersHolder) -> VelibPurchaseTimeAction = {
    VelibPurchaseTimeAction(get<FeatureFlagRequester>(), get<PaulAlerts>())
}
