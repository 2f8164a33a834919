/*
 * Supplies MakeTransferUseCase to Koin, resolving its ticketRepository from the scope and ignoring
 * any parameters passed when it is requested.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.MakeTransferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MakeTransferUseCaseDefinition : Function2<Scope, ParametersHolder, MakeTransferUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): MakeTransferUseCase {
        return MakeTransferUseCase(
            ticketRepository = scope.get(),
        )
    }
}
