/*
 * Supplies Koin with an UploadEvidenceUseCase built on the TicketRepository from the invoking
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.evidences.UploadEvidenceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadEvidenceUseCaseFactory : Function2<Scope, ParametersHolder, UploadEvidenceUseCase> {
    /**
     * Like GetEvidencesUseCaseFactory, this injects only the repository and ignores the params
     * holder.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UploadEvidenceUseCase(scope.get<TicketRepository>())
}
