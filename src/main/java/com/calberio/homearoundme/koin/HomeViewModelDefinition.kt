/*
 * Creates a HomeViewModel from eight collaborators, all resolved from the Koin scope, among them
 * the favorites delegate, the FAB delegate and the banner use cases; no injection parameters are
 * read.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): HomeViewModel = HomeViewModel(
        resources = scope.get(),
        tagManager = scope.get(),
        getBanners = scope.get(),
        dismissBanner = scope.get(),
        appNetworkManager = scope.get(),
        homeFabDelegate = scope.get(),
        favoritesDelegate = scope.get(),
        layoutRepo = scope.get(),
    )
}
