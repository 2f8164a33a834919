package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetAuthenticationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for GetAuthenticationUseCase; its parameters are ignored and the ticket repository
 * comes from the scope.
 */
internal object GetAuthenticationUseCaseDefinition : Function2<Scope, ParametersHolder, GetAuthenticationUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetAuthenticationUseCase {
        return GetAuthenticationUseCase(
            repo = scope.get(),
        )
    }
}
