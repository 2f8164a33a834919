package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for BuyTicketsViewModel; the SavedStateHandle must be supplied in the call
 * parameters, while everything else is resolved from the scope.
 */
internal object ETicketingModuleDefinition54 : Function2<Scope, ParametersHolder, BuyTicketsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BuyTicketsViewModel  {
        return BuyTicketsViewModel(
            savedStateHandle = parametersHolder.get(),
            ticketingStateDelegate = scope.get(),
            getProductsUseCase = scope.get(),
            getProductsFiltersUseCase = scope.get(),
            requestBasketPriceUseCase = scope.get(),
            sdkTagManager = scope.get(),
            getEvidencesUseCase = scope.get(),
        )
    }
}
