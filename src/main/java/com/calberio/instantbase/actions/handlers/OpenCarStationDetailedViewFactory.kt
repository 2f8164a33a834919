/*
 * Koin definition creating the OpenCarStationDetailedView domain object, the same type that
 * CarStationDetailedViewActionFactory resolves from its scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenCarStationDetailedViewFactory : Function2<Scope, ParametersHolder, OpenCarStationDetailedView> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OpenCarStationDetailedView()
}
