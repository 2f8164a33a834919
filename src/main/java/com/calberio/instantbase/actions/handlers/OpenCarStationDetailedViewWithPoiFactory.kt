/*
 * Koin definition creating OpenCarStationDetailedViewWithPoi, the type
 * CarStationDetailedViewActionFactory passes as its first constructor argument, with no
 * dependencies of its own.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedViewWithPoi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenCarStationDetailedViewWithPoiFactory : Function2<Scope, ParametersHolder, OpenCarStationDetailedViewWithPoi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OpenCarStationDetailedViewWithPoi()
}
