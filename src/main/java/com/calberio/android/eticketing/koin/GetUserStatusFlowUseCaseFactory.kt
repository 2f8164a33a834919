/*
 * Koin factory function that creates a GetUserStatusFlowUseCase, passing it the TicketRepository
 * from the scope as the ticketRepository argument.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserStatusFlowUseCaseFactory : Function2<Scope, ParametersHolder, GetUserStatusFlowUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetUserStatusFlowUseCase {
        // Parameters supplied by the caller play no part in construction.
        return GetUserStatusFlowUseCase(ticketRepository = scope.get<TicketRepository>())
    }
}
