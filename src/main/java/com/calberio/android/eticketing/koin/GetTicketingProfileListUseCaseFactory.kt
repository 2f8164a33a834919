/*
 * Builds a GetTicketingProfileListUseCase on each call from two dependencies resolved through the
 * scope: TicketRepository and the SDK's UserRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTicketingProfileListUseCaseFactory :
    Function2<Scope, ParametersHolder, GetTicketingProfileListUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetTicketingProfileListUseCase {
    // Both lookups go through the same scope, and the arguments are passed with the ticket
    // repository first and the user repository second.
    return GetTicketingProfileListUseCase(scope.get(TicketRepository::class),
        scope.get(UserRepository::class))
  }
}
