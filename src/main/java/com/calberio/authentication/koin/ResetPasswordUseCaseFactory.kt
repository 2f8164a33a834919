/*
 * Builds ResetPasswordUseCase for Koin by resolving UserRepository explicitly from the calling
 * scope, then passing it as the first constructor argument.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.password.ResetPasswordUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResetPasswordUseCaseFactory : (Scope, ParametersHolder) -> ResetPasswordUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordUseCase {
        val userRepository = scope.get<UserRepository>()
        return ResetPasswordUseCase(userRepository)
    }
}
