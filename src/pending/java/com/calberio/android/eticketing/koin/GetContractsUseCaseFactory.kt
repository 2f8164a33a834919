package com.calberio.android.eticketing.koin

import android.content.res.Resources
import com.calberio.android.eticketing.domain.contracts.GetContractsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetContractsUseCaseFactory : Function2<Scope, ParametersHolder, GetContractsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetContractsUseCase {
        // Requires androidContext to have been set when Koin started, otherwise this throws when
        // the use case is first requested.
        val resources: Resources = scope.androidContext().resources
        val ticketRepository: TicketRepository = scope.get()

        // Resources are captured at creation, so a configuration change only affects instances
        // created afterwards.
        return GetContractsUseCase(resources = resources, repo = ticketRepository)
    }
}
