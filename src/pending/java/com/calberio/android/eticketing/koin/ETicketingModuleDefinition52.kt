package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for OngoingTicketsViewModel; call parameters are ignored and every dependency is
 * resolved from the scope, so each must be registered.
 */
internal object ETicketingModuleDefinition52 : Function2<Scope, ParametersHolder, OngoingTicketsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OngoingTicketsViewModel {
        return OngoingTicketsViewModel(
            getActiveContractsUseCase = scope.get(),
            ticketingStateDelegate = scope.get(),
            validationsDelegate = scope.get(),
            contractsDelegate = scope.get(),
            getContractValidationsHistoryUseCase = scope.get(),
            getContractRemainingTimeUseCase = scope.get(),
            getOngoingContractProofViewUseCase = scope.get(),
            makeTransferUseCase = scope.get(),
            resources = scope.get()
        )
    }
}
