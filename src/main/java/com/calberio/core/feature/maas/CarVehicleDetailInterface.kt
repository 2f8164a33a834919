/*
 * Declares what a car vehicle detail screen calls for one CarVehicleContext. The suspend methods
 * fetch the station, the header dates and the vehicles. The MutableLiveData getters hand out
 * holders the screen observes. getHeaderView returns the header as observable data built from an
 * inflater and a coroutine scope.
 */
package com.calberio.core.feature.maas

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.sdk.result.Event
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * What the car vehicle list shows for one [CarVehicleContext]: the station, its vehicles and a
 * header view.
 */
interface CarVehicleDetailInterface {
    fun getContext(): CarVehicleContext
    /**
     * The first date is always present and the second may be null, so callers must handle a header
     * with no end date.
     */
    suspend fun getHeaderDates(): Result<Pair<Date, Date?>>
    fun getList(): MutableLiveData<List<CarVehicleItem>>
    fun getHeader(): MutableLiveData<Event<View>>
    fun getHeaderView(
        inflater: LayoutInflater,
        coroutineScope: CoroutineScope,
        callContext: String?,
        date: String?
    ): LiveData<Event<View>>
    fun getBrandName(): String?
    fun getStation(): MutableLiveData<CarSharingStationItem>
    suspend fun getCarsharingStation(): Result<CarSharingStationItem>
    /**
     * Three separate vehicle sources: place and place POI are suspend, while getSearchCarVehicles
     * is not and can be called outside a coroutine.
     */
    suspend fun getPlaceCarVehicles(): List<CarVehicleItem>
    suspend fun getPlacePoiCarVehicles(): List<CarVehicleItem>
    fun getSearchCarVehicles(): List<CarVehicleItem>
}
