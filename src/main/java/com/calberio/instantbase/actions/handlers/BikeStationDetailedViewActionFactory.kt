/*
 * Koin definition that builds a fresh BikeStationDetailedViewAction on each call and ignores both
 * the scope and any supplied parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.BikeStationDetailedViewAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeStationDetailedViewActionFactory : Function2<Scope, ParametersHolder, BikeStationDetailedViewAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BikeStationDetailedViewAction()
}
