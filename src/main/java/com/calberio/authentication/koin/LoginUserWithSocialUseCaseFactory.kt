/*
 * Gives Koin a LoginUserWithSocialUseCase constructed around the UserRepository resolved from the
 * scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [LoginUserWithSocialUseCase]
 */
internal object LoginUserWithSocialUseCaseFactory : Function2<Scope, ParametersHolder, LoginUserWithSocialUseCase> {

    /**
     * A new use case is created per invocation; whether the repository is shared depends on how
     * UserRepository is defined in the module.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): LoginUserWithSocialUseCase = LoginUserWithSocialUseCase(
        factory.get<UserRepository>(),
    )
}
