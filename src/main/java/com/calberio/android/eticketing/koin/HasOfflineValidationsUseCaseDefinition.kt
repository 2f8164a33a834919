/*
 * Builds HasOfflineValidationsUseCase for Koin around a ticketRepository taken from the scope; the
 * parameters holder is not read, so callers need pass nothing.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HasOfflineValidationsUseCaseDefinition : Function2<Scope, ParametersHolder, HasOfflineValidationsUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): HasOfflineValidationsUseCase {
        return HasOfflineValidationsUseCase(
            ticketRepository = scope.get(),
        )
    }
}
