/*
 * Holds the bike list and brand name for the proximity station whose id it receives. Loading
 * starts once in init on viewModelScope, so it outlives configuration changes. postValue lets the
 * result be set from any thread, and the list has no value until then.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import kotlinx.coroutines.launch

class BikeStationDetailViewModel(
    getBikes: GetProximityBikeStationBikesUseCase,
    val sdkTagManager: SDKTagManager,
    private val proximityItemId: String,
    private val getBrand: GetPlaceItemBrandUseCase,
) : ViewModel() {

    private var _list: MutableLiveData<List<BikeStationItem>> = MutableLiveData()
    val list: LiveData<List<BikeStationItem>>
        get() = _list

    /**
     * Recomputed on each read and null when no brand is found.
     */
    val brandName get() = getBrand(proximityItemId)?.name

    init {
        viewModelScope.launch {
            _list.postValue(getBikes(proximityItemId))
        }
    }
}
