package com.calberio.homearoundme.domain

import android.content.Context
import com.dropbox.android.external.store4.get
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.homearoundme.tools.getProximityConfigContext
import com.calberio.log.Timber
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.point.Point
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityConfigContext
import com.calberio.repository.proximity.data.model.ProximityContext
import logging.HashCombiner

class GetProximityMapItemsInBoundUseCase(
    context: Context,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val aroundMeV2Repository: AroundMeV2Repository,
) {

    /**
     * Read once at construction, so a later change to the feature flag needs a new instance.
     */
    private val hasProximityV2 = hasFeature(context, Feature.HomeAroundMe.ProximityV2)
    private val proximityConfigContext: ProximityConfigContext = context.getProximityConfigContext()

    /**
     * Without proximity V2 the filters come from the network layouts; with it, from the V2 map
     * options for the configured proximity context.
     */
    private suspend fun getFilters(): List<ProximityFilters> {
        return if (hasProximityV2.not()) {
            appNetworkManager.network.layouts.proximities
        } else {
            aroundMeV2Repository.mapOptions.get(proximityConfigContext).filters.map { it.filters }
        }
    }

    private fun getOperators() = appNetworkManager.network.brands

    suspend operator fun invoke(
        bounds: LatLngBounds,
        context: ProximityContext,
    ): Result<List<MapItem>> {
        // Clustering config and filters are only fetched when the component request succeeds; a
        // failed result passes through unchanged.
        return proximityRepository.getProximityMapComponent(bounds, context).map { component ->
            val clusteringConfig = proximityRepository.getCachedClusteringConfig()
            val filters = getFilters()

            // A point that throws while converting is logged and dropped, so one bad point cannot
            // fail the whole map; the result may be shorter than the component.
            component.mapNotNull { point ->
                try {
                    // The operators are read again for every point, so each conversion sees the
                    // network's brands as they are at that moment.
                    point.toMapProximityItem(getOperators(), filters, clusteringConfig)
                } catch (exception: Exception) {
                    HashCombiner.logError(exception, Timber.Forest, Point::class.simpleName ?: "Unknown", point)
                    null
                }
            }
        }
    }
}
