/*
 * Assembles the logout use case for Koin, exposing DefaultLogOutUserUseCase only under the
 * LogOutUserUseCase interface.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.logout.DefaultLogOutUserUseCase
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogOutUserUseCaseFactory : (Scope, ParametersHolder) -> LogOutUserUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): LogOutUserUseCase {
        val userRepository = scope.get<UserRepository>()
        // Both lookups run before construction, so a missing UserRepository or PreLogoutAction
        // binding throws here and no use case is built.
        val preLogoutAction = scope.get<PreLogoutAction>()
        return DefaultLogOutUserUseCase(
            userRepository = userRepository,
            preLogout = preLogoutAction
        )
    }
}
