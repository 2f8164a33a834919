/*
 * Gives Koin a GetUserLoyaltyPointsUseCase wired to the UserRepository resolved from the scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.loyalty.GetUserLoyaltyPointsUseCase
import com.calberio.sdk.feature.auth.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [GetUserLoyaltyPointsUseCase]
 */
internal object GetUserLoyaltyPointsUseCaseFactory :
    Function2<Scope, ParametersHolder, GetUserLoyaltyPointsUseCase> {

    /**
     * The repository is looked up on each call, so the use case follows whatever UserRepository
     * the supplied scope provides at that moment.
     */
    override operator fun invoke(
        factory: Scope,
        it: ParametersHolder,
    ): GetUserLoyaltyPointsUseCase = GetUserLoyaltyPointsUseCase(
        factory.get<UserRepository>(),
    )
}
