package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.ValidateContractUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ValidateContractUseCase; resolution fails unless a ticket repository is
 * registered in the scope.
 */
internal object ValidateContractUseCaseDefinition : Function2<Scope, ParametersHolder, ValidateContractUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): ValidateContractUseCase {
        return ValidateContractUseCase(repo = scope.get())
    }
}
