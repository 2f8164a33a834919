package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.CoreGetTicketsUseCase
import com.calberio.core.domain.GetTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposed under the core GetTicketsUseCase type, so callers asking for that type receive
 * CoreGetTicketsUseCase.
 */
internal object CoreGetTicketsUseCaseDefinition : Function2<Scope, ParametersHolder, GetTicketsUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetTicketsUseCase {
        return CoreGetTicketsUseCase(
            repo = scope.get(),
        )
    }
}
