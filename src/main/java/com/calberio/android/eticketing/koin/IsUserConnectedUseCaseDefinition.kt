/*
 * Koin definition creating IsUserConnectedUseCase around a tokenRepository resolved by type from
 * the scope, with no injection parameters used.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.IsUserConnectedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserConnectedUseCaseDefinition : Function2<Scope, ParametersHolder, IsUserConnectedUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): IsUserConnectedUseCase {
        return IsUserConnectedUseCase(
            tokenRepository = scope.get(),
        )
    }
}
