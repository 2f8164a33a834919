package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the view model from the scope; every dependency uses get, so any missing binding fails at
 * creation time.
 */
internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): HomeViewModel = HomeViewModel(
        resources = scope.get(),
        sdkTagManager = scope.get(),
        getBannersUseCase = scope.get(),
        dismissBannerUseCase = scope.get(),
        networkManager = scope.get(),
        homeFabDelegate = scope.get(),
        favoritesDelegate = scope.get(),
        layoutsRepository = scope.get(),
    )
}
