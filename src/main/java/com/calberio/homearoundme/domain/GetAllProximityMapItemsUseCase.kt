/*
 * Builds the proximity map items by fetching all map components and converting each one with the
 * cached clustering config, the proximity filters and the network's operator brands. The feature
 * flag and config context are read once from the Context at construction, so the filter source
 * stays fixed for this object's lifetime. A repository error is returned unchanged, and components
 * that fail to convert are logged and dropped.
 */
package com.calberio.homearoundme.domain

import android.content.Context
import com.dropbox.android.external.store4.get
import com.calberio.core.util.Feature.HomeAroundMe
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.homearoundme.tools.getProximityConfigContext
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.point.Point
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityConfigContext
import com.`is`.android.sharedextensions.get

/**
 * Get all proximity map items
 *
 */
class GetAllProximityMapItemsUseCase(
    context: Context,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val aroundMeV2Repository: AroundMeV2Repository,
    private val layoutsRepository: LayoutsRepository,
) {
    private val hasProximityV2: Boolean = context.hasFeature(feature = HomeAroundMe.ProximityV2)
    private val proximityConfigContext: ProximityConfigContext = context.getProximityConfigContext()

    /**
     * With ProximityV2 the filters come from the v2 map options for the config context, and each
     * entry is unwrapped to its filters; otherwise they come from the layouts' proximities. Any
     * exception yields an empty list, so items are still built, just without filters.
     */
    private suspend fun getFilters(): List<ProximityFilters> {
        return try {
            if (hasProximityV2) {
                aroundMeV2Repository.mapOptions.get(proximityConfigContext).filters.map { it.filters }
            } else {
                layoutsRepository.getLayouts().get().proximities
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * This is called once per component, so each conversion reads the network's brands as they are
     * at that moment.
     */
    private fun getOperators(): Map<String, AppNetwork.Operator> = appNetworkManager.network.brands

    suspend operator fun invoke(): Result<List<MapItem>> {
        return when (val proximityResult = proximityRepository.getAllProximityMapComponent()) {
            is Result.Success -> {
                val clustering = proximityRepository.getCachedClusteringConfig()
                // Clustering and filters are read once and shared by every component conversion
                // below.
                val filters = getFilters()
                Result.Success(
                    data = proximityResult.data.mapNotNull {
                        // A throw for one component becomes null, and mapNotNull drops it: with
                        // three components where the second throws, the result holds two items.
                        try {
                            it.toMapProximityItem(
                                operators = getOperators(),
                                proximities = filters,
                                config = clustering,
                            )
                        } catch (e: Exception) {
                            Timber.e(e, "Can't convert to ${Point::class.simpleName ?: "Unknown"}: $it")
                            null
                        }
                    }
                )
            }
            is Result.Error -> proximityResult
        }
    }

}
