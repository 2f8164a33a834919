/*
 * Builds a GetEvidencesUseCase for Koin, resolving its TicketRepository from the scope that
 * invokes it.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.evidences.GetEvidencesUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives this object the same type as a Koin
 * definition lambda, so it can be passed wherever a definition block is expected.
 */
internal object GetEvidencesUseCaseFactory : Function2<Scope, ParametersHolder, GetEvidencesUseCase> {
    /**
     * Each call creates a new instance, and the params holder is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetEvidencesUseCase(scope.get<TicketRepository>())
}
