/*
 * Finds stop points near a position: proximity results are converted to around-me items, narrowed
 * to StopPoint entries within the distance, and wrapped in a Result.
 */
package com.app.sytral.accessibility.domain

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.domain.toAroundMeItemsComponent
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetStopPointsAroundUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources,
) {

    /**
     * distanceInM is an inclusive bound: with 500, a stop at exactly 500 is kept.
     */
    suspend operator fun invoke(position: LatLng, distanceInM: Int): Result<List<StopPoint>> {
        return repository.getProximityListComponent(position)
            .toAroundMeItemsComponent(
                resources,
                appNetworkManager.network.brands,
                emptyList(),
            ).list.filterIsInstance<StopPoint>()
            .filter { it.distance <= distanceInM }
            .let {
                // An empty filtered list becomes an error, so callers get NoDataException instead
                // of an empty success.
                if (it.isEmpty())
                    Result.error(NoDataException())
                else
                    Result.success(it)
            }
    }
}
