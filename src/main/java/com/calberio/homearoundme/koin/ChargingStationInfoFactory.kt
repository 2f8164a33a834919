/*
 * Builds the charging station info use case for Koin: as a two-argument function object it can
 * stand in as a definition body. Each call resolves four dependencies from the given scope and
 * returns a new use case built from them.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChargingStationInfoFactory : Function2<Scope, ParametersHolder, GetChargingStationInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetChargingStationInfoUseCase {
        // Resolution fails at the first type with no Koin definition.
        val proximityRepository: ProximityRepository = scope.get()
        val placeRepository: PlaceRepository = scope.get()
        val appNetworkManager: AppNetworkManager = scope.get()
        val resources: Resources = scope.get()
        // Arguments are passed in constructor order, not in the order they were resolved.
        return GetChargingStationInfoUseCase(resources, placeRepository, proximityRepository, appNetworkManager)
    }
}
