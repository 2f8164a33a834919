/*
 * Builds the BuyTicketsViewModel for Koin: the handle comes from the caller's parameters, and the
 * six other dependencies are resolved from the scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuyTicketsViewModelDefinition : Function2<Scope, ParametersHolder, BuyTicketsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BuyTicketsViewModel  {
        // Because parametersHolder.get() supplies the handle, the caller must pass one when it
        // requests this view model.
        return BuyTicketsViewModel(
            handle = parametersHolder.get(),
            stateDelegate = scope.get(),
            getProducts = scope.get(),
            getProductFilters = scope.get(),
            getBasketPrice = scope.get(),
            sdkTagManager = scope.get(),
            getEvidences = scope.get(),
        )
    }
}
