/*
 * Builds a GetValidationProofViewUseCase for Koin. It has no dependencies, so the scope and params
 * go unused and each call yields a new instance.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetValidationProofViewUseCaseFactory : Function2<Scope, ParametersHolder, GetValidationProofViewUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetValidationProofViewUseCase()
}
