package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductsUseCaseFactory : Function2<Scope, ParametersHolder, GetProductsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProductsUseCase {
        // Resolves TicketRepository from the scope and throws at resolution if it is not
        // registered.
        return GetProductsUseCase(repo = scope.get<TicketRepository>())
    }
}
