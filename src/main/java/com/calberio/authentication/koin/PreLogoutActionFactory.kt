/*
 * Supplies Koin with a PreLogoutAction: each invoke returns a fresh PreLogoutActionImpl that needs
 * nothing from the scope and is exposed only through the interface type.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.authentication.domain.logout.PreLogoutActionImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreLogoutActionFactory : (Scope, ParametersHolder) -> PreLogoutAction {

    override fun invoke(scope: Scope, params: ParametersHolder): PreLogoutAction {
        return PreLogoutActionImpl()
    }
}
