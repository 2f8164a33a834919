/*
 * Supplies car-sharing vehicle detail data by passing the place or POI taken from the context to
 * the two injected use cases. Three LiveData holders are exposed but never written here, so
 * whoever runs a fetch must post the results into them. Which fetch method may be called depends
 * on the context type: Place and PlacePoi each have their own path, and search is not served.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.sdk.result.Event
import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationUseCase
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class CarVehicleDetailDefault(
    private val context: CarVehicleContext,
    private val getCars: GetProximityCarStationCarVehiclesUseCase,
    private val getStation: GetProximityCarStationUseCase,
    appNetworkManager: AppNetworkManager
) : CarVehicleDetailInterface {

    /**
     * Read once at construction. Brand names are looked up in it by brandId, and an unknown id
     * gives a null name.
     */
    private val brands: Map<String, AppNetwork.Operator> = appNetworkManager.network.brands
    /**
     * These start empty; getHeader, getList and getStation return these same instances, so values
     * posted by callers land here.
     */
    private val header: MutableLiveData<Event<View>> = MutableLiveData()
    private val list: MutableLiveData<List<CarVehicleItem>> = MutableLiveData()
    private val station: MutableLiveData<CarSharingStationItem> = MutableLiveData()

    override fun getContext() = context

    override suspend fun getHeaderDates(): Result<Pair<Date, Date?>> {
        // This always returns an error, so callers must treat the error branch as meaning that no
        // header dates exist.
        return Result.error(Exception("No such header info"))
    }

    override fun getList() = list

    override fun getHeader() = header

    override fun getHeaderView(
        inflater: LayoutInflater,
        coroutineScope: CoroutineScope,
        callContext: String?,
        date: String?
    ): LiveData<Event<View>> {
        // The inflater, scope, callContext and date are ignored and no view is built; callers get
        // the shared header LiveData.
        return getHeader()
    }

    override fun getBrandName(): String? {
        return when (getContext()) {
            CarVehicleContext.Form -> null
            is CarVehicleContext.Place -> brands[(getContext() as CarVehicleContext.Place).brandId]?.name
            is CarVehicleContext.PlacePoi -> brands[(getContext() as CarVehicleContext.PlacePoi).brandId]?.name
        }
    }

    override fun getStation(): MutableLiveData<CarSharingStationItem> {
        return station
    }

    override suspend fun getCarsharingStation(): Result<CarSharingStationItem> {
        // The context is cast to Place, so calling this while the context is Form or PlacePoi
        // throws ClassCastException.
        return getStation((getContext() as CarVehicleContext.Place).placeItemId)
    }

    override suspend fun getPlaceCarVehicles(): List<CarVehicleItem> {
        return getCars((getContext() as CarVehicleContext.Place).placeItemId)
    }

    override suspend fun getPlacePoiCarVehicles(): List<CarVehicleItem> {
        // Vehicles are looked up using both the POI's coordinates and its place item id.
        return getCars((getContext() as CarVehicleContext.PlacePoi).poi.latLng, (getContext() as CarVehicleContext.PlacePoi).placeItemId)
    }

    override fun getSearchCarVehicles(): List<CarVehicleItem> {
        // This always throws, so a Form context cannot be served by this implementation.
        throw IllegalStateException("This module is not able to satisfy this request")
    }

}
