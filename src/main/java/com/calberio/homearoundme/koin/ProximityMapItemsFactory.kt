/*
 * Builds the proximity map items use case for Koin, using the Android context instead of Resources
 * together with the proximity, network and around-me repositories.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityMapItemsFactory : Function2<Scope, ParametersHolder, GetProximityMapItemsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProximityMapItemsUseCase {
        // androidContext() only works if Koin was started with an Android context; otherwise this
        // throws before any repository is resolved.
        val context = scope.androidContext()
        val proximityRepository: ProximityRepository = scope.get()
        val appNetworkManager: AppNetworkManager = scope.get()
        val aroundMeV2Repository: AroundMeV2Repository = scope.get()
        // The context is passed first, matching the constructor's parameter order.
        return GetProximityMapItemsUseCase(context, proximityRepository, appNetworkManager, aroundMeV2Repository)
    }

}
