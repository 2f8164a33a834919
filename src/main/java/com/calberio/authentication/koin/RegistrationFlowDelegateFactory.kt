/*
 * Supplies Koin with a RegistrationFlowDelegate: each invoke creates a new
 * DefaultRegistrationFlowDelegate without any scope lookups, so callers see only the interface
 * type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.register.DefaultRegistrationFlowDelegate
import com.calberio.authentication.ui.register.RegistrationFlowDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegistrationFlowDelegateFactory : (Scope, ParametersHolder) -> RegistrationFlowDelegate {

    override fun invoke(scope: Scope, params: ParametersHolder): RegistrationFlowDelegate {
        return DefaultRegistrationFlowDelegate()
    }
}
