/*
 * Koin definition for GetUserCurrentLocation that resolves locationClients from the scope by the
 * constructor's parameter type and ignores injection parameters.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetUserCurrentLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserCurrentLocationDefinition : Function2<Scope, ParametersHolder, GetUserCurrentLocation> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetUserCurrentLocation {
        return GetUserCurrentLocation(
            locationClients = scope.get(),
        )
    }
}
