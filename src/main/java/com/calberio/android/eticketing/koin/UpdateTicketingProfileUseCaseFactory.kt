/*
 * Returns a new UpdateTicketingProfileUseCase on every call, using the TicketRepository resolved
 * from the Koin scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.UpdateTicketingProfileUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTicketingProfileUseCaseFactory :
    Function2<Scope, ParametersHolder, UpdateTicketingProfileUseCase> {
  /**
   * Definition parameters are not read, so the use case depends only on the repository registered
   * in the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateTicketingProfileUseCase {
    return UpdateTicketingProfileUseCase(scope.get(TicketRepository::class))
  }
}
