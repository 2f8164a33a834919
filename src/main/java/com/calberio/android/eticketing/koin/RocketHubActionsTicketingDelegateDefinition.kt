/*
 * Koin factory for RocketHubActionsTicketingDelegate. The delegate takes no dependencies, so
 * invoke ignores its scope and parameters and returns a newly built instance.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.portfolio.RocketHubActionsTicketingDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RocketHubActionsTicketingDelegateDefinition : (Scope, ParametersHolder) -> RocketHubActionsTicketingDelegate {
    override fun invoke(scope: Scope, holder: ParametersHolder): RocketHubActionsTicketingDelegate {
        return RocketHubActionsTicketingDelegate()
    }
}
