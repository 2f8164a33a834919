/*
 * Creates a GetPurchaseHistoryUseCase for Koin from the scope's TicketRepository and a flag read
 * from Android boolean resources.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPurchaseHistoryUseCaseFactory : Function2<Scope, ParametersHolder, GetPurchaseHistoryUseCase> {
    /**
     * androidContext() requires an Android context registered with Koin. The flag is read from
     * R.bool.eticketing_has_invoice on each call, so resource qualifiers can give it different
     * values per configuration.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetPurchaseHistoryUseCase(scope.get<TicketRepository>(), scope.androidContext().resources.getBoolean(R.bool.eticketing_has_invoice))
}
