package com.calberio.homearoundme.domain

import android.content.Context
import com.dropbox.android.external.store4.get
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.ProximityMapItems
import com.calberio.homearoundme.data.model.aroundme.map.toMapProximityItem
import com.calberio.homearoundme.tools.getProximityConfigContext
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.point.Point
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.ProximityConfigContext
import com.calberio.repository.proximity.data.model.ProximityContext
import logging.HashCombiner

/**
 * Same conversion as the bounds use case, but centred on one position, with no clustering config,
 * and the shapes kept alongside the items.
 */
class GetProximityMapItemsUseCase(
    context: Context,
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val aroundMeV2Repository: AroundMeV2Repository,
) {

    /**
     * Fixed at construction, so a later change to the feature flag is only seen by a new instance.
     */
    private val hasProximityV2 = hasFeature(context, Feature.HomeAroundMe.ProximityV2)
    private val proximityConfigContext: ProximityConfigContext = context.getProximityConfigContext()

    private suspend fun getFilters(): List<ProximityFilters> {
        // Without V2 the filters come from the network layouts; with it, from the V2 map options,
        // whose filter groups are flattened into one list.
        return if (hasProximityV2.not()) {
            appNetworkManager.network.layouts.proximities
        } else {
            aroundMeV2Repository.mapOptions.get(proximityConfigContext).filters.map { it.filters }
        }
    }

    private fun getOperators() = appNetworkManager.network.brands

    suspend operator fun invoke(
        latLng: LatLng,
        context: ProximityContext,
    ) : Result<ProximityMapItems> {
        return repository.getProximityMapComponent(latLng, context).map { component ->
            val filters = getFilters()

            // Points that throw during conversion are logged and skipped; shapes are passed on
            // untouched whether or not any points fail.
            val mapItems: List<MapItem> = component
                .points
                .mapNotNull { point ->
                    try {
                        // Unlike the bounds variant, no clustering config is passed here.
                        point.toMapProximityItem(getOperators(), filters)
                    } catch (exception: Exception) {
                        HashCombiner.logError(exception, Timber.Forest, Point::class.simpleName ?: "Unknown", point)
                        null
                    }
                }

            return@map ProximityMapItems(
                mapItems = mapItems,
                shapes = component.shapes
            )
        }
    }
}
