/*
 * Gives Koin a definition that builds a LinkProviderAction with no dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.LinkProviderAction

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LinkProviderDefinition : (Scope, ParametersHolder) -> LinkProviderAction {
    /**
     * Takes nothing from the scope or parameters, so each call returns a new LinkProviderAction.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = LinkProviderAction()
}
