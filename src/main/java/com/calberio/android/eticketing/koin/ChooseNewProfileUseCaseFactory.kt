/*
 * Creates a fresh ChooseNewProfileUseCase on every call and wires in the TicketRepository found in
 * the given Koin scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChooseNewProfileUseCaseFactory :
    Function2<Scope, ParametersHolder, ChooseNewProfileUseCase> {
  /**
   * The parameters holder is never read, so callers need not pass anything.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChooseNewProfileUseCase {
    return ChooseNewProfileUseCase(scope.get(TicketRepository::class))
  }
}
