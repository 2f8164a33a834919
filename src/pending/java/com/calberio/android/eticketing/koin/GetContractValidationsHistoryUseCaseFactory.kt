package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContractValidationsHistoryUseCaseFactory :
    Function2<Scope, ParametersHolder, GetContractValidationsHistoryUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetContractValidationsHistoryUseCase {
        // Fails at resolution if TicketRepository is not bound; each injection yields a new use
        // case instance.
        return GetContractValidationsHistoryUseCase(repo = scope.get<TicketRepository>())
    }
}
