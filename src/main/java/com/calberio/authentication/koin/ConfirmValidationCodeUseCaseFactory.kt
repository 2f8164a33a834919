/*
 * Builds ConfirmValidationCodeUseCase for Koin; scope.get() infers the wanted type from the
 * userRepository parameter, so a missing Koin definition fails here at resolution time.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfirmValidationCodeUseCaseFactory : (Scope, ParametersHolder) -> ConfirmValidationCodeUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmValidationCodeUseCase {
        return ConfirmValidationCodeUseCase(userRepository = scope.get())
    }
}
