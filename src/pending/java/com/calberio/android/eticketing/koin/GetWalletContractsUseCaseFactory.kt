package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.domain.contracts.GetWalletContractsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWalletContractsUseCaseFactory : Function2<Scope, ParametersHolder, GetWalletContractsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetWalletContractsUseCase {
        // The grouping flag is read once per instance from a boolean resource, so it can differ
        // per build flavour or resource qualifier; requires androidContext to be registered.
        return GetWalletContractsUseCase(
            groupingEnabled = scope.androidContext().resources.getBoolean(
                R.bool.eticketing_portfolio_contract_grouping
            ),
            repo = scope.get<TicketRepository>()
        )
    }
}
