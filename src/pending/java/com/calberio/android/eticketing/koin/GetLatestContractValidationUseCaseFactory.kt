package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetLatestContractValidationUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLatestContractValidationUseCaseFactory :
    Function2<Scope, ParametersHolder, GetLatestContractValidationUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetLatestContractValidationUseCase {
        // TicketRepository must be resolvable from this scope; a new instance is returned per
        // request.
        return GetLatestContractValidationUseCase(repo = scope.get<TicketRepository>())
    }
}
