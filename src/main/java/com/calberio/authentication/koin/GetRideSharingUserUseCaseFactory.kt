/*
 * Gives Koin a GetRideSharingUserUseCase that works through the UserRepository resolved from the
 * calling scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [GetRideSharingUserUseCase]
 */
internal object GetRideSharingUserUseCaseFactory : Function2<Scope, ParametersHolder, GetRideSharingUserUseCase> {

    /**
     * Declaring Function2 lets the object itself serve as the definition lambda, and a fresh use
     * case is built on every call.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): GetRideSharingUserUseCase = GetRideSharingUserUseCase(
        factory.get<UserRepository>(),
    )
}
