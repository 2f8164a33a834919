/*
 * Supplies Koin with a GetOrEnrollEticketUserUseCase built on the TicketRepository resolved from
 * the calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOrEnrollEticketUserUseCaseFactory : Function2<Scope, ParametersHolder, GetOrEnrollEticketUserUseCase> {
    /**
     * Koin throws here if no TicketRepository can be resolved from this scope, and the params are
     * unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetOrEnrollEticketUserUseCase(scope.get<TicketRepository>())
}
