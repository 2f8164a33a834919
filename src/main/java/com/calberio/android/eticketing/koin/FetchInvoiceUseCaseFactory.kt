/*
 * Returns a new FetchInvoiceUseCase built around the TicketRepository looked up in the provided
 * Koin scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.FetchInvoiceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchInvoiceUseCaseFactory : Function2<Scope, ParametersHolder, FetchInvoiceUseCase>
    {
  /**
   * The lookup is by class, so whichever TicketRepository binding the scope holds is the one used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): FetchInvoiceUseCase {
    return FetchInvoiceUseCase(scope.get(TicketRepository::class))
  }
}
