/*
 * Builds a GetSavedCardUseCase for Koin and injects the TicketRepository resolved from the
 * invoking scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSavedCardUseCaseFactory : Function2<Scope, ParametersHolder, GetSavedCardUseCase> {
    /**
     * The params holder is ignored, so any definition using this factory takes no injection
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetSavedCardUseCase(scope.get<TicketRepository>())
}
