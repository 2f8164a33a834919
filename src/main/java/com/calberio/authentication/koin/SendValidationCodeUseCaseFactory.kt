/*
 * Builds SendValidationCodeUseCase for Koin, resolving its userRepository from the calling scope
 * by the type inferred from that constructor parameter.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.register.SendValidationCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendValidationCodeUseCaseFactory : (Scope, ParametersHolder) -> SendValidationCodeUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): SendValidationCodeUseCase {
        return SendValidationCodeUseCase(userRepository = scope.get())
    }
}
