/*
 * Creates a ProvideValidationDataUseCase for Koin with no constructor dependencies.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.validations.ProvideValidationDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideValidationDataUseCaseFactory : Function2<Scope, ParametersHolder, ProvideValidationDataUseCase> {
    /**
     * ValidationDelegateFactory resolves this type from its scope, so it must be resolvable
     * wherever that delegate is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProvideValidationDataUseCase()
}
