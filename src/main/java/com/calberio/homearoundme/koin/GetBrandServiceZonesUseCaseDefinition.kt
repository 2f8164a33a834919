/*
 * Creates a GetBrandServiceZonesUseCase with its repository resolved from the Koin scope; the
 * injection parameters are not used.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBrandServiceZonesUseCaseDefinition : Function2<Scope, ParametersHolder, GetBrandServiceZonesUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ) = GetBrandServiceZonesUseCase(
        repository = scope.get(),
    )
}
