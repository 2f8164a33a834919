/*
 * Gives Koin a definition that builds a RideSharingFormAction with no dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.RideSharingFormAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideSharingFormDefinition : (Scope, ParametersHolder) -> RideSharingFormAction {
    /**
     * Takes nothing from the scope or parameters, so each call returns a new action.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = RideSharingFormAction()
}
