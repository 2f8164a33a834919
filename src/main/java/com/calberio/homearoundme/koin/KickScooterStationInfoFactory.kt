/*
 * Builds the kick scooter station info use case for Koin: the object acts as a two-argument
 * definition body called with the current scope. It resolves four dependencies there and returns a
 * new use case.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KickScooterStationInfoFactory : Function2<Scope, ParametersHolder, GetKickScooterStationInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetKickScooterStationInfoUseCase {
        // Each lookup needs a registered definition, or Koin throws here.
        val proximityRepository: ProximityRepository = scope.get()
        val placeRepository: PlaceRepository = scope.get()
        val appNetworkManager: AppNetworkManager = scope.get()
        val resources: Resources = scope.get()
        // Arguments follow constructor order, not the order of lookup above.
        return GetKickScooterStationInfoUseCase(resources, placeRepository, proximityRepository, appNetworkManager)
    }
}
