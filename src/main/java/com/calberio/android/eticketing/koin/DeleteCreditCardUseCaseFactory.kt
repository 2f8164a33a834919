/*
 * Builds a DeleteCreditCardUseCase on each call and resolves its single TicketRepository
 * dependency from the Koin scope passed in.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteCreditCardUseCaseFactory : Function2<Scope, ParametersHolder, DeleteCreditCardUseCase> {
  /**
   * Nothing is cached here, so every call yields a separate instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteCreditCardUseCase {
    return DeleteCreditCardUseCase(scope.get(TicketRepository::class))
  }
}
