package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.home.ContractDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The saved state handle must be passed as a parameter, so resolving this without parameters
 * throws.
 */
internal object ContractDetailsViewModelDefinition : Function2<Scope, ParametersHolder, ContractDetailsViewModel> {
    /**
     * nfcSDK uses getOrNull, so the view model is still built, with null, when no NFC SDK is
     * registered.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ContractDetailsViewModel {
        return ContractDetailsViewModel(
            validationDelegate = scope.get(),
            handle = holder.get(),
            getContracts = scope.get(),
            ticketingStateDelegate = scope.get(),
            validate = scope.get(),
            ongoingView = scope.get(),
            nfcSDK = scope.getOrNull(),
        )
    }
}
