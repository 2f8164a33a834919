package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetBillingAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for GetBillingAddressUseCase; it reads from the user repository, which must be
 * present in the scope.
 */
internal object GetBillingAddressUseCaseDefinition : Function2<Scope, ParametersHolder, GetBillingAddressUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): GetBillingAddressUseCase {
        return GetBillingAddressUseCase(
            repo = scope.get(),
        )
    }
}
