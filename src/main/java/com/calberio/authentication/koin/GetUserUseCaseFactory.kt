/*
 * Gives Koin the profile-package GetUserUseCase, which is a different type from the interop one
 * produced by GetUserFlowUseCaseFactory.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [GetUserUseCase]
 */
internal object GetUserUseCaseFactory : Function2<Scope, ParametersHolder, GetUserUseCase> {

    /**
     * Built directly on the scope's UserRepository; get throws if none is bound.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): GetUserUseCase = GetUserUseCase(
        factory.get<UserRepository>(),
    )
}
