/*
 * Supplies the IPaymentCompleted binding for Koin by creating a PaymentCompleted with no
 * dependencies.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.payment.PaymentCompleted
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentCompletedDefinition : Function2<Scope, ParametersHolder, IPaymentCompleted> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): IPaymentCompleted {
        // The scope and the parameters go unused, and each invocation of this function returns a
        // new instance.
        return PaymentCompleted()
    }
}
