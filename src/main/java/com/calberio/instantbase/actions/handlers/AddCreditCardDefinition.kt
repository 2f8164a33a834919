/*
 * Gives Koin a definition that builds an AddCreditCard with no dependencies.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.domain.AddCreditCard

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCreditCardDefinition : (Scope, ParametersHolder) -> AddCreditCard {
    /**
     * Takes nothing from the scope or parameters, so each call returns a new AddCreditCard.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = AddCreditCard()
}
