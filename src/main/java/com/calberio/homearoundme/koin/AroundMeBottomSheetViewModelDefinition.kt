/*
 * Builds an AroundMeBottomSheetViewModel for Koin by resolving each of its five named constructor
 * arguments from the scope; the ParametersHolder is never read.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AroundMeBottomSheetViewModelDefinition : Function2<Scope, ParametersHolder, AroundMeBottomSheetViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ) = AroundMeBottomSheetViewModel(
        locationClient = scope.get(),
        categories = scope.get(),
        dispatcherProvider = scope.get(),
        tagManager = scope.get(),
        proximities = scope.get(),
    )
}
