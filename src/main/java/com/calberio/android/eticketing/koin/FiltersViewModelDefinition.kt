/*
 * Builds the FiltersViewModel for Koin, taking the handle from the caller's parameters and the six
 * other dependencies from the scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.filters.FiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FiltersViewModelDefinition : Function2<Scope, ParametersHolder, FiltersViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FiltersViewModel  {
        // The handle is the only argument taken from parametersHolder, so the caller must pass it
        // when requesting this view model.
        return FiltersViewModel(
            resources = scope.get(),
            handle = parametersHolder.get(),
            stateDelegate = scope.get(),
            prefs = scope.get(),
            getProducts = scope.get(),
            getProductFilters = scope.get(),
            setProductFilters = scope.get()
        )
    }
}
