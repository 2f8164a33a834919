/*
 * Builds the OngoingTicketsViewModel for Koin entirely from dependencies registered in the scope;
 * the caller's parameters are ignored.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OngoingTicketsViewModelDefinition : Function2<Scope, ParametersHolder, OngoingTicketsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OngoingTicketsViewModel {
        // Each of the nine arguments comes from scope.get(), so each of their types must have a
        // Koin definition, or building this view model fails.
        return OngoingTicketsViewModel(
            getActiveContracts = scope.get(),
            stateDelegate = scope.get(),
            validationDelegate = scope.get(),
            contractDelegate = scope.get(),
            getValidations = scope.get(),
            remainingTime = scope.get(),
            proofView = scope.get(),
            validate = scope.get(),
            resources = scope.get()
        )
    }
}
