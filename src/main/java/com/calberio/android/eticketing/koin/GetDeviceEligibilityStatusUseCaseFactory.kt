/*
 * Koin factory function returning a new GetDeviceEligibilityStatusUseCase, which takes no
 * constructor arguments, so neither the scope nor the parameters are consulted.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDeviceEligibilityStatusUseCaseFactory :
    Function2<Scope, ParametersHolder, GetDeviceEligibilityStatusUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetDeviceEligibilityStatusUseCase {
        return GetDeviceEligibilityStatusUseCase()
    }
}
