/*
 * Builds RegisterCredentialsUseCase for Koin, passing the scope's UserRepository positionally as
 * the first constructor argument; the explicit type argument fixes which binding is looked up.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterCredentialsUseCaseFactory : (Scope, ParametersHolder) -> RegisterCredentialsUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): RegisterCredentialsUseCase {
        return RegisterCredentialsUseCase(scope.get<UserRepository>())
    }
}
