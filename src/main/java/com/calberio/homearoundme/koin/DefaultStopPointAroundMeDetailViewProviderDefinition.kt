/*
 * Koin factory returning a new, argument-free DefaultStopPointAroundMeDetailViewProvider on each
 * call and drawing nothing from the scope, unlike the stop point with schedules variant, which
 * needs three dependencies.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopPointAroundMeDetailViewProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object DefaultStopPointAroundMeDetailViewProviderDefinition : (Scope, ParametersHolder) -> DefaultStopPointAroundMeDetailViewProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultStopPointAroundMeDetailViewProvider {
        return DefaultStopPointAroundMeDetailViewProvider()
    }
}
