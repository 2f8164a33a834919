/*
 * Loads the docks for a charging station context into LiveData once, synchronously, when the view
 * model is built; observers then read that list.
 */
package com.`is`.android.views.serveractionviews.chargingstationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.ChargingStationContext
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem
import com.`is`.android.domain.usecases.GetProximityChargingStationDocksUseCase

/**
 * The docks of the charging station of [chargingStationContext], read once when the view model is
 * created.
 */
class ChargingStationDetailViewModel(
    private val chargingStationContext: ChargingStationContext,
    private val getChargingStationDocksUseCase: GetProximityChargingStationDocksUseCase,
) : ViewModel() {

    private val _list = MutableLiveData<List<DockItem>>()
    val list: LiveData<List<DockItem>>
        get() = _list

    init {
        // The when is an expression, so every ChargingStationContext case must be handled here for
        // it to compile; a Place is looked up by its item id.
        _list.value = when (chargingStationContext) {
            is ChargingStationContext.Place -> getChargingStationDocksUseCase(chargingStationContext.placeItemId)
        }
    }
}
