package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Three scope lookups feed PurchaseHistoryViewModel; any parameters in the holder are ignored, so
 * nothing here depends on call-site arguments.
 */
internal object PurchaseHistoryViewModelDefinition : (Scope, ParametersHolder) -> PurchaseHistoryViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): PurchaseHistoryViewModel {
        return PurchaseHistoryViewModel(
            getHistory = scope.get(),
            downloadInvoice = scope.get(),
            stateDelegate = scope.get(),
        )
    }
}
