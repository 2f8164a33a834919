/*
 * Updates stored search history from pairs of old and new place data. Each new place is converted
 * using the network's brands and written through the repository. When the id changed, the old
 * entry is deleted first so the outdated one does not remain. Pairs are handled in order, each on
 * its own.
 */
package com.calberio.search.domain

import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.model.search.data.toSearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository

internal class UpdateLocalPlaceUseCase(
    private val placeRepository: PlaceRepository,
    private val appNetworkManager: AppNetworkManager
) : UpdateSearchHistoryUseCase {

    override suspend operator fun invoke(newPoi: List<CheckPlacePoi>) {
        newPoi.forEach { poi ->
            try {
                val newSearchItem = poi.newPoi.toSearchPlace(appNetworkManager.network.brands)
                if (poi.oldPoi.id == poi.newPoi.id) {
                    Timber.d("same id, replacing")
                    placeRepository.addItem(newSearchItem)
                } else {
                    Timber.d("different id ${poi.oldPoi.id} != ${poi.newPoi.id}, delete and insert")
                    placeRepository.deleteSearchItemById(poi.oldPoi.id)
                    placeRepository.addItem(newSearchItem)
                }
            } catch (e: NullPointerException) {
                Timber.w(e)
            }
        }
    }
}
