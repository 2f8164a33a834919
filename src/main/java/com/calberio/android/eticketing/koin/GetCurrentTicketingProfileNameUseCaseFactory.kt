/*
 * Acts as a Koin definition function that creates GetCurrentTicketingProfileNameUseCase instances,
 * each given the TicketRepository resolved from the calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentTicketingProfileNameUseCaseFactory :
    Function2<Scope, ParametersHolder, GetCurrentTicketingProfileNameUseCase> {
  /**
   * No definition parameters are read, and the lookup fails if TicketRepository is not registered
   * in the scope's graph.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      GetCurrentTicketingProfileNameUseCase {
    return GetCurrentTicketingProfileNameUseCase(scope.get(TicketRepository::class))
  }
}
