package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves GetTicketsUseCase through the scope, so it uses whichever implementation is bound to
 * that type.
 */
internal object GetHomeTicketsUseCaseDefinition : Function2<Scope, ParametersHolder, GetHomeTicketsUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetHomeTicketsUseCase {
        return GetHomeTicketsUseCase(
            tickets = scope.get(),
        )
    }
}
