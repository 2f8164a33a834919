/*
 * Koin definition that builds a GetRidesharingAds from its one dependency in the requesting scope.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.ridesharing.domain.GetRidesharingAds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRidesharingAdsDefinition : (Scope, ParametersHolder) -> GetRidesharingAds {
    /**
     * Caller-supplied parameters are ignored, and the argument comes only from scope.get().
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRidesharingAds =
        GetRidesharingAds(scope.get())
}
