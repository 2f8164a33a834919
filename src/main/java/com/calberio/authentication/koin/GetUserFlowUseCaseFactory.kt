/*
 * Binds the interop GetUserUseCase contract to a GetUserFlowUseCase backed by the scope's
 * UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserFlowUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [GetUserFlowUseCase]
 */
internal object GetUserFlowUseCaseFactory : Function2<Scope, ParametersHolder, GetUserUseCase> {

    /**
     * The return type is the interop interface, not the profile package's GetUserUseCase, so
     * consumers see only that contract.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): GetUserUseCase = GetUserFlowUseCase(
        factory.get<UserRepository>(),
    )
}
