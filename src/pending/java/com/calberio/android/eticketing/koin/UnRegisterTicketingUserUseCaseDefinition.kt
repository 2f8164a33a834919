package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for UnRegisterTicketingUserUseCase; its parameters are ignored and the ticket
 * repository comes from the scope.
 */
internal object UnRegisterTicketingUserUseCaseDefinition : Function2<Scope, ParametersHolder, UnRegisterTicketingUserUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): UnRegisterTicketingUserUseCase {
        return UnRegisterTicketingUserUseCase(
            repo = scope.get(),
        )
    }
}
