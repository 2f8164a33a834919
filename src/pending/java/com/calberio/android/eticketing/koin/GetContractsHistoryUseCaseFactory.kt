package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.contracts.GetContractsHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContractsHistoryUseCaseFactory : Function2<Scope, ParametersHolder, GetContractsHistoryUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetContractsHistoryUseCase {
        // Resolves TicketRepository from the calling scope; fails when resolved if no repository
        // is registered.
        return GetContractsHistoryUseCase(repo = scope.get<TicketRepository>())
    }
}
