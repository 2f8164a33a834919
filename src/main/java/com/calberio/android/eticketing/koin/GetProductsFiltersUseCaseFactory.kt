/*
 * Builds a GetProductsFiltersUseCase for Koin from two scope lookups: the product filter
 * repository and a SharedPreferences instance.
 */
package com.calberio.android.eticketing.koin

import android.content.SharedPreferences
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.repositories.TicketingProductFilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductsFiltersUseCaseFactory : Function2<Scope, ParametersHolder, GetProductsFiltersUseCase> {
    /**
     * The arguments follow constructor order, filter repository first, and the use case receives
     * whichever SharedPreferences the scope resolves.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetProductsFiltersUseCase(scope.get<TicketingProductFilterRepository>(), scope.get<SharedPreferences>())
}
