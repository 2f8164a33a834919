package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetActiveContractsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetActiveContractsUseCaseFactory : Function2<Scope, ParametersHolder, GetActiveContractsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetActiveContractsUseCase {
        // Throws at resolution time if no TicketRepository is bound in a loaded module.
        return GetActiveContractsUseCase(repo = scope.get<TicketRepository>())
    }
}
