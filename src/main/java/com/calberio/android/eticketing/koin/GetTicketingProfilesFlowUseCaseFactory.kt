/*
 * Creates a GetTicketingProfilesFlowUseCase on each call, combining TicketRepository and
 * UserRepository taken from the Koin scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.GetTicketingProfilesFlowUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTicketingProfilesFlowUseCaseFactory :
    Function2<Scope, ParametersHolder, GetTicketingProfilesFlowUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      GetTicketingProfilesFlowUseCase {
    // Parameters are ignored, and a missing binding for either repository makes the lookup fail
    // before the use case is built.
    return GetTicketingProfilesFlowUseCase(scope.get(TicketRepository::class),
        scope.get(UserRepository::class))
  }
}
