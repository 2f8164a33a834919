/*
 * Koin definition that builds FCMTokenRepository directly, with no interface in front of it. Its
 * dependencies come from the scope.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.data.fcm.FCMTokenRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FcmTokenRepositoryFactory : (Scope, ParametersHolder) -> FCMTokenRepository {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FCMTokenRepository {
        // Uses the V1 core service together with AppNetworkManager, so InstantCoreServiceV1Factory
        // or an equivalent definition must be registered.
        return FCMTokenRepository(
            service = scope.get<InstantCoreServiceV1>(),
            network = scope.get<AppNetworkManager>()
        )
    }
}
