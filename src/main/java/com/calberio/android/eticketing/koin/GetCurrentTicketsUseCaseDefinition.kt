/*
 * Koin definition for GetCurrentTicketsUseCase: repository, ongoingView, resources and
 * sdkTagManager are each resolved by type from the scope, and any parameters passed at injection
 * time are ignored.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.home.GetCurrentTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentTicketsUseCaseDefinition : Function2<Scope, ParametersHolder, GetCurrentTicketsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCurrentTicketsUseCase {
        return GetCurrentTicketsUseCase(
            repository = scope.get(),
            ongoingView = scope.get(),
            resources = scope.get(),
            sdkTagManager = scope.get()
        )
    }
}
