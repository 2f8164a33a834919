/*
 * Koin definition for GoToLocationAction that injects the FusedLocationClient resolved from the
 * current scope; parameters passed at resolution time are ignored.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.actions.handlers.core.GoToLocationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoToLocationActionFactory : Function2<Scope, ParametersHolder, GoToLocationAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GoToLocationAction(scope.get<FusedLocationClient>())
}
