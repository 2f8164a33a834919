package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetFilteredStopAreaUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources
) {
    private fun getOperators() = appNetworkManager.network.brands

    private fun getProximities() =
        appNetworkManager.network.layouts.proximities

    /**
     * Get the list of [StopArea] within the given [distance] around the given [latLng]
     *
     * @param latLng the center of the search
     * @param distance the maximum distance (in meters)
     * @return a [Result] containing the list of [StopArea]. If the list is empty, the [Result] will be a [Result.Error]
     */
    internal suspend operator fun invoke(latLng: LatLng, distance: Int): Result<List<StopArea>> =
        repository.getProximityListComponent(latLng)
            .toAroundMeItemsComponent(
                resources = resources,
                operators = getOperators(),
                proximities = getProximities()
            ).list.filterIsInstance<StopArea>()
            .filter { it.distance <= distance }
            .takeIf { it.isNotEmpty() }
            ?.let { list -> Result.Success(list) }
            ?: Result.Error(NoDataException())
}
