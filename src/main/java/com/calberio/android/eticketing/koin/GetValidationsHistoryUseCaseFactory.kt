/*
 * Supplies Koin with a GetValidationsHistoryUseCase backed by the TicketRepository resolved from
 * the invoking scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetValidationsHistoryUseCaseFactory : Function2<Scope, ParametersHolder, GetValidationsHistoryUseCase> {
    /**
     * Only the repository is injected, and the params holder passed by Koin is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetValidationsHistoryUseCase(scope.get<TicketRepository>())
}
