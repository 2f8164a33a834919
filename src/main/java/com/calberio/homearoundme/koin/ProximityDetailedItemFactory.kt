/*
 * Builds the detailed proximity item use case for Koin. Unlike the station factories, it also
 * resolves another use case, GetProximityListItemsUseCase, so that one must be registered in the
 * same graph. The layouts repository and resources are resolved alongside the usual proximity and
 * network dependencies.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityDetailedItemFactory : Function2<Scope, ParametersHolder, GetProximityDetailedItemUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProximityDetailedItemUseCase {

        // Resolving this use case runs its own definition first, so any failure in its
        // dependencies surfaces here.
        val getProximityListItems: GetProximityListItemsUseCase = scope.get()
        val proximityRepository: ProximityRepository = scope.get()
        val appNetworkManager: AppNetworkManager = scope.get()
        val resources: Resources = scope.get()
        val layoutsRepository: LayoutsRepository = scope.get()
        // Arguments are passed in constructor order, which differs from the lookup order.
        return GetProximityDetailedItemUseCase(getProximityListItems, proximityRepository, appNetworkManager, resources, layoutsRepository)
    }
}
