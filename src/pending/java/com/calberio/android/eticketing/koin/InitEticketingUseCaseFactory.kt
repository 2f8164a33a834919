/*
 * Builds an InitEticketingUseCase for Koin in the pending source set, injecting the
 * TicketRepository resolved from the calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.InitEticketingUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitEticketingUseCaseFactory : Function2<Scope, ParametersHolder, InitEticketingUseCase> {
    /**
     * Each call builds a new instance, and the params holder is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = InitEticketingUseCase(scope.get<TicketRepository>())
}
