package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.logout.TicketingPreLogoutAction
import com.calberio.authentication.domain.logout.PreLogoutAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposed as PreLogoutAction rather than the concrete type, so callers resolve it through the
 * authentication interface using the tickets repository.
 */
internal object TicketingPreLogoutActionDefinition : (Scope, ParametersHolder) -> PreLogoutAction {
    override fun invoke(scope: Scope, holder: ParametersHolder): PreLogoutAction {
        return TicketingPreLogoutAction(
            repo = scope.get()
        )
    }
}
