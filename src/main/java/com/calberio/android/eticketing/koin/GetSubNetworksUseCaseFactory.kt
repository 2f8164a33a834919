/*
 * Creates a GetSubNetworksUseCase for Koin with the TicketRepository resolved from the scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetSubNetworksUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSubNetworksUseCaseFactory : Function2<Scope, ParametersHolder, GetSubNetworksUseCase> {
    /**
     * Koin throws here if TicketRepository cannot be resolved from this scope or its linked
     * scopes.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetSubNetworksUseCase(scope.get<TicketRepository>())
}
