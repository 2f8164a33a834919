/*
 * Creates a SetProductsFiltersUseCase for Koin from the same two scope lookups as
 * GetProductsFiltersUseCaseFactory: the product filter repository and SharedPreferences.
 */
package com.calberio.android.eticketing.koin

import android.content.SharedPreferences
import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.repositories.TicketingProductFilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetProductsFiltersUseCaseFactory : Function2<Scope, ParametersHolder, SetProductsFiltersUseCase> {
    /**
     * Constructor order matters here: the repository comes first, then the SharedPreferences
     * instance the scope resolves.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SetProductsFiltersUseCase(scope.get<TicketingProductFilterRepository>(), scope.get<SharedPreferences>())
}
