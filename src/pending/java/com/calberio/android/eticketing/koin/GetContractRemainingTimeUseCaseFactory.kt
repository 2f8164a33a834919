package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.contracts.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContractRemainingTimeUseCaseFactory : Function2<Scope, ParametersHolder, GetContractRemainingTimeUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetContractRemainingTimeUseCase {
        // Needs a TicketRepository binding; a new use case instance is built on each injection
        // because this is registered as a factory.
        return GetContractRemainingTimeUseCase(repo = scope.get<TicketRepository>())
    }
}
