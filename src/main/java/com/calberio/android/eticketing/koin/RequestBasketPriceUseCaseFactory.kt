/*
 * Builds a RequestBasketPriceUseCase for Koin and passes it the TicketRepository looked up in the
 * calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.RequestBasketPriceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestBasketPriceUseCaseFactory : Function2<Scope, ParametersHolder, RequestBasketPriceUseCase> {
    /**
     * Every invocation constructs a new use case, and injection parameters are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = RequestBasketPriceUseCase(scope.get<TicketRepository>())
}
