/*
 * Produces a new KickScooterStationDetailedViewAction for Koin on each call, independent of the
 * scope and of any parameters given.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.KickScooterStationDetailedViewAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KickScooterStationDetailedViewActionFactory : Function2<Scope, ParametersHolder, KickScooterStationDetailedViewAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = KickScooterStationDetailedViewAction()
}
