/*
 * Koin definition producing a new ChargingStationDetailedViewAction on each call; the scope and
 * parameters arguments only satisfy the definition signature and go unused.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.ChargingStationDetailedViewAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingStationDetailedViewActionFactory : Function2<Scope, ParametersHolder, ChargingStationDetailedViewAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChargingStationDetailedViewAction()
}
