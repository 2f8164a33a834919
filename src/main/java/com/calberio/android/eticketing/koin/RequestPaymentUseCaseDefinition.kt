/*
 * Koin definition that builds RequestPaymentUseCase around a ticketRepository resolved from the
 * scope, failing if no such definition is registered there.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.RequestPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestPaymentUseCaseDefinition : Function2<Scope, ParametersHolder, RequestPaymentUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): RequestPaymentUseCase {
        return RequestPaymentUseCase(
            ticketRepository = scope.get(),
        )
    }
}
