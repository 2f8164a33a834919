/*
 * Gives Koin an OpenIdLoginUseCase backed by the UserRepository resolved from the scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenIdLoginUseCaseFactory : (Scope, ParametersHolder) -> OpenIdLoginUseCase {
    /**
     * The function-type form is the same interface as Function2, so this object fits a Koin
     * definition exactly like the other factories.
     */
    override operator fun invoke(factory: Scope, it: ParametersHolder): OpenIdLoginUseCase {
        return OpenIdLoginUseCase(
            factory.get<UserRepository>(),
        )
    }
}
