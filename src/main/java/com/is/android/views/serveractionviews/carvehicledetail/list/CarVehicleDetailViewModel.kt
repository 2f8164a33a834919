/*
 * This view model forwards every CarVehicleDetailInterface call to the injected delegate. It adds
 * one loader, getCarVehicles, which picks a fetch from the current context and posts the result
 * onto the delegate's LiveData.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.maas.ui.CarVehicleDelegateProvider
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.launch

class CarVehicleDetailViewModel(
    carVehicleDetailDelegate: CarVehicleDetailInterface,
    val sdkTagManager: SDKTagManager,
    val adapters: List<CarVehicleDelegateProvider>,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel(),
    CarVehicleDetailInterface by carVehicleDetailDelegate {

    fun getCarVehicles() {
        // The block runs on the io dispatcher, off the main thread, which is why results go out
        // through postValue rather than setValue.
        viewModelScope.launch(dispatcherProvider.io) {
            when (getContext()) {
                CarVehicleContext.Form -> getList().postValue(getSearchCarVehicles())
                is CarVehicleContext.Place -> {
                    // A Place context fills the station LiveData, not the vehicle list. An Error
                    // result is dropped silently and nothing is posted.
                    val result = getCarsharingStation()
                    if (result !is Result.Error) {
                        getStation().postValue((result as Result.Success<CarSharingStationItem>).data)
                    }
                }
                is CarVehicleContext.PlacePoi -> getList().postValue(getPlacePoiCarVehicles())
            }
        }
    }
}
