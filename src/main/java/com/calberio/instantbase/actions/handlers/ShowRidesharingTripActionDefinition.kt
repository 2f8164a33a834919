/*
 * Koin definition that builds a ShowRidesharingTripAction from the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.ridesharing.ShowRidesharingTripAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowRidesharingTripActionDefinition : (Scope, ParametersHolder) -> ShowRidesharingTripAction {
    /**
     * Both constructor arguments are resolved by their inferred types through scope.get(), and
     * parameters is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShowRidesharingTripAction =
        ShowRidesharingTripAction(scope.get(), scope.get())
}
