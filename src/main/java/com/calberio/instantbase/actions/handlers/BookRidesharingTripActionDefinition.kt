/*
 * Koin definition that builds a BookRidesharingTripAction from the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.ridesharing.BookRidesharingTripAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookRidesharingTripActionDefinition : (Scope, ParametersHolder) -> BookRidesharingTripAction {
    /**
     * Each of the four scope.get() calls resolves one constructor argument by its inferred type,
     * and the parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookRidesharingTripAction =
        BookRidesharingTripAction(scope.get(), scope.get(), scope.get(), scope.get())
}
