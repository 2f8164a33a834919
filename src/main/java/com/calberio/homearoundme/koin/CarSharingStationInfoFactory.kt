/*
 * Builds the car-sharing station info use case for Koin: the object is a plain two-argument
 * function, so it can serve as a definition body that Koin calls with the current scope. Each call
 * pulls four dependencies from that scope and hands them to a fresh use case.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CarSharingStationInfoFactory : Function2<Scope, ParametersHolder, GetCarSharingStationInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCarSharingStationInfoUseCase {
        // Every scope.get() here must have a matching Koin definition, or resolution throws at the
        // first missing one.
        val proximityRepository: ProximityRepository = scope.get()
        val placeRepository: PlaceRepository = scope.get()
        val appNetworkManager: AppNetworkManager = scope.get()
        val resources: Resources = scope.get()
        // The constructor order (resources, place, proximity, network) differs from the resolution
        // order above, so arguments are matched by type.
        return GetCarSharingStationInfoUseCase(resources, placeRepository, proximityRepository, appNetworkManager)
    }
}
