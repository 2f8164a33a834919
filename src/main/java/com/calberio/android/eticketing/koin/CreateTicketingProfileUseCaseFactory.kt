/*
 * Acts as a Koin definition function: each call returns a new CreateTicketingProfileUseCase backed
 * by the scope's TicketRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateTicketingProfileUseCaseFactory :
    Function2<Scope, ParametersHolder, CreateTicketingProfileUseCase> {
  /**
   * Parameters are ignored and only the scope supplies the dependency, which must be registered or
   * the lookup fails.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): CreateTicketingProfileUseCase {
    return CreateTicketingProfileUseCase(scope.get(TicketRepository::class))
  }
}
