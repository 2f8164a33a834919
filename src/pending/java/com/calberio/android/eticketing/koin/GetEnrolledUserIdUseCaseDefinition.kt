package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetEnrolledUserIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for GetEnrolledUserIdUseCase; resolution fails if the scope holds no ticket
 * repository definition.
 */
internal object GetEnrolledUserIdUseCaseDefinition : Function2<Scope, ParametersHolder, GetEnrolledUserIdUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetEnrolledUserIdUseCase {
        return GetEnrolledUserIdUseCase(
            repo = scope.get(),
        )
    }
}
