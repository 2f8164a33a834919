/*
 * Koin factory that resolves two dependencies from the scope and passes them to
 * AroundMeAccessibleViewModel, mapping the filtered stop area use case to getItems.
 */
package com.calberio.homearoundme.koin

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object AroundMeAccessibleViewModelDefinition : (Scope, ParametersHolder) -> AroundMeAccessibleViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AroundMeAccessibleViewModel {
        // Both are required: scope.get throws when a type has no definition in this scope.
        val getFilteredStopAreaUseCase = scope.get<GetFilteredStopAreaUseCase>()
        val fusedLocationClient = scope.get<FusedLocationClient>()

        return AroundMeAccessibleViewModel(
            getItems = getFilteredStopAreaUseCase,
            locationClient = fusedLocationClient,
        )
    }
}
