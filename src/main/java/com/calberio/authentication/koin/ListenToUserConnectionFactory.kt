/*
 * Binds the interop ListenToUserConnection contract to ListenToUserConnectionUseCase, which
 * depends on the TokenRepository rather than the UserRepository used by the neighbouring
 * factories.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.login.ListenToUserConnectionUseCase
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.repository.core.data.token.TokenRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListenToUserConnectionFactory : (Scope, ParametersHolder) -> ListenToUserConnection {
    override operator fun invoke(factory: Scope, it: ParametersHolder): ListenToUserConnection {
        // The declared return type is the interface, so code typed against this factory sees only
        // ListenToUserConnection.
        return ListenToUserConnectionUseCase(
            factory.get<TokenRepository>(),
        )
    }
}
