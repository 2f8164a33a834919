/*
 * Gives Koin a definition that builds a LockWithCodeWebserviceAction with no dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.LockWithCodeWebserviceAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LockWithCodeWebserviceDefinition : (Scope, ParametersHolder) -> LockWithCodeWebserviceAction {
    /**
     * Takes nothing from the scope or parameters, so each call returns a new action.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = LockWithCodeWebserviceAction()
}
