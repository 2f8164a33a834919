package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.subnetwork.SubNetworkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both sub-network dependencies come from the scope; resolution fails at creation if either is not
 * declared in Koin.
 */
internal object SubNetworkViewModelDefinition : (Scope, ParametersHolder) -> SubNetworkViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubNetworkViewModel {
        return SubNetworkViewModel(
            getSubNetworks = scope.get(),
            stateDelegate = scope.get()
        )
    }
}
