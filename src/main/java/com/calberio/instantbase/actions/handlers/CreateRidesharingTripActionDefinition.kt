/*
 * Koin definition that builds a CreateRidesharingTripAction from the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.ridesharing.CreateRidesharingTripAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateRidesharingTripActionDefinition : (Scope, ParametersHolder) -> CreateRidesharingTripAction {
    /**
     * The single argument is resolved by its inferred type and the lookup fails if that type is
     * unregistered; parameters is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateRidesharingTripAction =
        CreateRidesharingTripAction(scope.get())
}
