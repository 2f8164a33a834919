/*
 * Gives Koin a definition that builds a RideHailingFormAction with no dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.RideHailingFormAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideHailingFormDefinition : (Scope, ParametersHolder) -> RideHailingFormAction {
    /**
     * Takes nothing from the scope or parameters, so each call returns a new action.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = RideHailingFormAction()
}
