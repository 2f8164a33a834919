/*
 * Koin definition for CarStationDetailedViewAction that takes its two domain collaborators from
 * the calling scope rather than building them itself.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.CarStationDetailedViewAction
import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedView
import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedViewWithPoi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CarStationDetailedViewActionFactory : Function2<Scope, ParametersHolder, CarStationDetailedViewAction> {
    /**
     * Both dependencies come from scope.get, so definitions for them must be reachable from this
     * scope, or Koin throws during resolution.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CarStationDetailedViewAction(
        scope.get<OpenCarStationDetailedViewWithPoi>(),
        scope.get<OpenCarStationDetailedView>(),
    )
}
