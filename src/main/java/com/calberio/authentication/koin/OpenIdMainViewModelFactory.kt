/*
 * Builds an OpenIdMainViewModel for Koin on each call by resolving its two dependencies from the
 * calling scope, in constructor order.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.authentication.ui.openid.main.OpenIdMainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenIdMainViewModelFactory : (Scope, ParametersHolder) -> OpenIdMainViewModel {
  /**
   * parametersHolder is ignored, so injection-time parameters change nothing; a failed lookup
   * throws from scope.get.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OpenIdMainViewModel =
      OpenIdMainViewModel(
          scope.get(GetAuthOptionsUseCase::class),
          scope.get(AuthenticationOpenIdActionHandler::class),
      )
}
