/*
 * Koin factory function that returns a new GetOngoingTicketsViewUseCase with no constructor
 * arguments, leaving the scope and the parameters unused.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOngoingTicketsViewUseCaseFactory : Function2<Scope, ParametersHolder, GetOngoingTicketsViewUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetOngoingTicketsViewUseCase {
        return GetOngoingTicketsViewUseCase()
    }
}
