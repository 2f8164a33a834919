/*
 * Builds SetNewPasswordUseCase for Koin, with userRepository resolved from the calling scope by
 * the constructor parameter's type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetNewPasswordUseCaseFactory : (Scope, ParametersHolder) -> SetNewPasswordUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): SetNewPasswordUseCase {
        return SetNewPasswordUseCase(userRepository = scope.get())
    }
}
