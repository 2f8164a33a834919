/*
 * Supplies Koin with a new DownloadInvoiceUseCase on each call, taking TicketRepository from the
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.DownloadInvoiceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadInvoiceUseCaseFactory : Function2<Scope, ParametersHolder,
    DownloadInvoiceUseCase> {
  /**
   * The ParametersHolder argument is unused, so the scope alone drives construction.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadInvoiceUseCase {
    return DownloadInvoiceUseCase(scope.get(TicketRepository::class))
  }
}
