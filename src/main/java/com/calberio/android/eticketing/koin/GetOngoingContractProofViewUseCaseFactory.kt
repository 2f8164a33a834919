/*
 * Creates a GetOngoingContractProofViewUseCase for Koin without taking any dependencies from the
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOngoingContractProofViewUseCaseFactory : Function2<Scope, ParametersHolder, GetOngoingContractProofViewUseCase> {
    /**
     * The scope and the params are both ignored, so every call simply returns a fresh instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetOngoingContractProofViewUseCase()
}
