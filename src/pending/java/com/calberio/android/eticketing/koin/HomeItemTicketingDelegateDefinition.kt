package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.home.HomeItemTicketingDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * HomeItemTicketingDelegate gets the home tickets and ongoing tickets view use cases from the
 * scope; holder parameters go unused.
 */
internal object HomeItemTicketingDelegateDefinition : (Scope, ParametersHolder) -> HomeItemTicketingDelegate {
    override fun invoke(scope: Scope, holder: ParametersHolder): HomeItemTicketingDelegate {
        return HomeItemTicketingDelegate(
            tickets = scope.get(),
            ongoingView = scope.get()
        )
    }
}
