/*
 * Module-internal Koin factory returning the concrete DefaultProfileUserDelegate, with its user
 * argument resolved from the calling scope by parameter type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.profile.DefaultProfileUserDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileUserDelegateFactory : (Scope, ParametersHolder) -> DefaultProfileUserDelegate {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultProfileUserDelegate {
        return DefaultProfileUserDelegate(user = scope.get())
    }
}
