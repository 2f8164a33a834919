/*
 * Supplies PaymentConfirmationViewModel to Koin through its no-argument constructor. The scope and
 * parameters passed to invoke are ignored.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentConfirmationViewModelDefinition : (Scope, ParametersHolder) -> PaymentConfirmationViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentConfirmationViewModel {
        return PaymentConfirmationViewModel()
    }
}
