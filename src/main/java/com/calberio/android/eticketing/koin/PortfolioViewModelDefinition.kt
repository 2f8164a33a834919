/*
 * Builds the PortfolioViewModel for Koin from nine dependencies resolved in the scope; the
 * caller's parameters are not read.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PortfolioViewModelDefinition : Function2<Scope, ParametersHolder, PortfolioViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PortfolioViewModel {
        // Each argument uses scope.get(), so a missing definition for any of these types stops
        // this view model from being created.
        return PortfolioViewModel(
            context = scope.get(),
            stateDelegate = scope.get(),
            validationDelegate = scope.get(),
            contractDelegate = scope.get(),
            getAvailableContracts = scope.get(),
            getProfileName = scope.get(),
            ongoingView = scope.get(),
            resources = scope.get(),
            validate = scope.get()
        )
    }
}
