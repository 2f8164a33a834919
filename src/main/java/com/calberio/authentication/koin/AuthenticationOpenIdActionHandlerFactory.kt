/*
 * Supplies Koin with the OpenID action handler: each invoke builds a new
 * DefaultAuthenticationOpenIdActionHandler, which takes no constructor arguments, so nothing is
 * looked up in the scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.data.openid.DefaultAuthenticationOpenIdActionHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationOpenIdActionHandlerFactory : (Scope, ParametersHolder) -> AuthenticationOpenIdActionHandler {

    override fun invoke(scope: Scope, params: ParametersHolder): AuthenticationOpenIdActionHandler {
        return DefaultAuthenticationOpenIdActionHandler()
    }
}
