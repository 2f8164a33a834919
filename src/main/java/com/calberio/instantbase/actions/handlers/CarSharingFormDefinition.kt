/*
 * Gives Koin an internal definition that builds a CarSharingFormAction with no dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.CarSharingFormAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CarSharingFormDefinition : (Scope, ParametersHolder) -> CarSharingFormAction {
    /**
     * Takes nothing from the scope or parameters, so each call returns a new action.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = CarSharingFormAction()
}
