/*
 * Builds LoginUserUseCase for Koin, resolving its userRepository from the calling scope by the
 * constructor parameter's type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.login.LoginUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginUserUseCaseFactory : (Scope, ParametersHolder) -> LoginUserUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginUserUseCase {
        return LoginUserUseCase(userRepository = scope.get())
    }
}
