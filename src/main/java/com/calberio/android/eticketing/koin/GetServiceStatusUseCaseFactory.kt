/*
 * Supplies a GetServiceStatusUseCase to Koin, wired to the TicketRepository looked up in the
 * calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetServiceStatusUseCaseFactory : Function2<Scope, ParametersHolder, GetServiceStatusUseCase> {
    /**
     * A new use case is built on each invocation, and any caching depends on how this factory is
     * registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetServiceStatusUseCase(scope.get<TicketRepository>())
}
