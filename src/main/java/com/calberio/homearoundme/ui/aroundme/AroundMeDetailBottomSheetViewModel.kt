/*
 * Loads and keeps fresh the detail shown in a bottom sheet for a selected around-me item, and
 * publishes it through three LiveData streams: the detailed item, the brand service-zone polygons,
 * and a loading flag. getMoreDetail is the entry point. It records the item, cancels any earlier
 * work, and picks a loading path by item type: a favorite or local item, a map item read from a
 * flow, or a proximity item refreshed through its own use case. It then asks for brand zones and
 * may start a 30-second polling loop for stop arrivals. Three Job fields are shared by all these
 * paths, so a new selection or poll tick can cancel earlier work before it starts its own. Results
 * are posted with postValue from background dispatchers and set with value on the main thread.
 */
package com.calberio.homearoundme.ui.aroundme

import android.location.Geocoder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProviderContainer
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.data.model.aroundme.local.LocalItem
import com.calberio.homearoundme.data.model.aroundme.map.FavoritePlace
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetStopPointDetailsUseCase
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onError
import com.`is`.android.sharedextensions.onLoading

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The fetchStopPointDetails flag decides whether StopPoint items get arrival schedules at all.
 * When it is false, they get neither an initial fetch nor the periodic refresh.
 */
internal class AroundMeDetailBottomSheetViewModel(
    private val tagManager: SDKTagManager,
    internal val dispatcherProvider: CoroutinesDispatcherProvider,
    private val appNetworkManager: AppNetworkManager,
    internal val geocoder: Geocoder,
    internal val updateCarStation: GetCarSharingStationInfoUseCase,
    internal val updateKickScooterStation: GetKickScooterStationInfoUseCase,
    internal val updateChargingStation: GetChargingStationInfoUseCase,
    internal val updateClusteredLineStopPoint: GetClusteredLineStopPointInfoUseCase,
    internal val updateFreeFloatingVehicle: GetFreeFloatingFloatingDetailUseCase,
    internal val parkingInfo: GetParkingInfoUseCase,
    private val brandServiceZones: GetBrandServiceZonesUseCase,
    private val getProximityItem: GetProximityDetailedItemUseCase,
    private val getProximityDetail: GetProximityDetailUseCase,
    internal val updateStopPoint: GetStopPointDetailsUseCase,
    private val fetchStopPointDetails: Boolean,
    val modularComponents: AroundMeDetailViewProviderContainer,
) : ViewModel() {

    /**
     * Internal rather than private so that other code in the module can post results into it. Each
     * value is wrapped in Event so that a detail is delivered as a one-shot update.
     */
    internal val _itemMoreDetail = MutableLiveData<Event<ProximityItem>>()
    private val _brandZonesFetched = MutableLiveData<Event<BrandServicePolygons>>()
    /**
     * Holds the current detail fetch. Every path cancels it before replacing it, so only the
     * newest fetch can post a result.
     */
    private var ongoingMoreDetailJob: Job? = null
    /**
     * Holds the 30-second polling loop. There is at most one per selection, because
     * beginRefetchJobIfNeeded cancels the old loop before it starts a new one.
     */
    private var ongoingRefetchJob: Job? = null
    /**
     * Holds only the schedule fetch started for stop items that come from a map item. It is kept
     * apart from ongoingMoreDetailJob, which in that path holds the flow collection itself.
     */
    private var ongoingMapScheduleJob: Job? = null
    internal val _isLoading = MutableLiveData<Boolean>()

    /**
     * Set to the last item passed to getMoreDetail. It is read only as the default argument of
     * getBrandZone.
     */
    private var proximityItem: AroundMeItem? = null

    /**
     * Branches are tested from top to bottom and the first match wins. Some types share a mode:
     * ChargingStation reports PARK, and BikeRentalAgency reports BIKEPARK. Three types return
     * their own mode field. Any type not listed gives null.
     */
    fun getModeItem(item: AroundMeItem): String? {
        return when (item) {
            is RideSharingPark -> Modes.RIDESHARINGPARK.toString()
            is BikeRentalAgency -> Modes.BIKEPARK.toString()
            is BikePark -> Modes.BIKEPARK.toString()
            is ChargingStation -> Modes.PARK.toString()
            is SecureBikePark -> Modes.SECUREBIKEPARK.toString()
            is BikeSharingStation -> Modes.BIKESHARINGSTATION.toString()
            is CarSharingStation -> Modes.CARSHARINGSTATION.toString()
            is RideSharingStation -> Modes.RIDESHARINGSTATION.toString()
            is Park -> Modes.PARK.toString()
            is PointOfSale -> "POINTOFSALE"
            is PointOfInterest -> "PLACE"
            is ParkAndRide -> Modes.PARKANDRIDE.toString()
            is RideSharingAd -> Modes.RIDESHARINGAD.toString()
            is ClusteredLineStopPoint -> item.mode.toString()
            is StopArea -> item.mode.toString()
            is FreeFloatingVehicle -> item.mode.toString()
            is TodZone -> Modes.TOD.toString()
            else -> null
        }
    }

    /**
     * Called last by getMoreDetail. It restarts polling only for ClusteredLineStopPoint, and for
     * StopPoint when fetchStopPointDetails is true. For every other type the old loop stays
     * cancelled and no new loop starts.
     */
    private fun beginRefetchJobIfNeeded(item: AroundMeItem) {
        Timber.d("Beginning to refetch data for item ${item.id}")
        ongoingRefetchJob?.cancel()
        when (item) {
            is ClusteredLineStopPoint -> {
                Timber.d("Refetch: Item is a ClusteredLineStopPoint, getting regular updates on upcoming arrivals")
                // The loop delays before its first fetch. The initial data comes from
                // getMoreDetail, and the first refresh comes 30 s later. isActive ends the loop
                // once ongoingRefetchJob is cancelled.
                ongoingRefetchJob = viewModelScope.launch(Dispatchers.Default) {
                    while (isActive) {
                        // Refresh upcoming arrivals every 30 seconds
                        delay(30000L)

                        _isLoading.postValue(true)
                        ongoingMoreDetailJob?.cancel()

                        // This fetch is launched in viewModelScope, not as a child of the loop.
                        // Cancelling the loop therefore leaves an in-flight fetch running, and
                        // only the ongoingMoreDetailJob cancel stops it. The handler clears the
                        // loading flag if the fetch throws.
                        ongoingMoreDetailJob = viewModelScope.launch(
                            CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                        ) {
                            fetchProximityItemSchedules(item)
                        }
                    }
                }
            }
            is StopPoint -> {
                // When the flag is false, no loop is stored. ongoingRefetchJob then still points
                // to the job cancelled above.
                if (fetchStopPointDetails) {
                    Timber.d("Refetch: Item is a StopPoint and we have to fetch additional datas on them, getting regular updates on upcoming arrivals")
                    ongoingRefetchJob = viewModelScope.launch(Dispatchers.Default) {
                        while (isActive) {
                            // Refresh upcoming arrivals every 30 seconds
                            delay(30000L)

                            _isLoading.postValue(true)
                            ongoingMoreDetailJob?.cancel()

                            ongoingMoreDetailJob = viewModelScope.launch(
                                CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                            ) {
                                fetchProximityItemSchedules(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends on the use case that matches the type and posts the refreshed item. A StopPoint
     * without fetchStopPointDetails, or any other type, gives null, so only the loading flag
     * toggles. postValue is used because callers run this on Dispatchers.Default.
     */
    internal suspend fun fetchProximityItemSchedules(data: ProximityItem) {
        _isLoading.postValue(true)

        val updateData: Result<*>? = when (data) {
            is ClusteredLineStopPoint -> updateClusteredLineStopPoint.invoke(data)
            is StopPoint -> {
                when {
                    fetchStopPointDetails -> {
                        updateStopPoint.invoke(data)
                    }
                    else -> null
                }
            }
            else -> null
        }

        // Any non-null result that is not an Error is treated as Success, and its data is cast to
        // ProximityItem. A failed fetch posts nothing and leaves the current detail on screen.
        if (updateData != null && updateData !is Result.Error) {
            _itemMoreDetail.postValue(Event((updateData as Result.Success<*>).data as ProximityItem))
        }

        _isLoading.postValue(false)
    }

    //#region MapItem

    private fun getMoreDetailFromMap(mapItem: MapItem) {
        // The flow is collected in viewModelScope and is stored in ongoingMoreDetailJob, so
        // getMoreDetail's cancel calls stop it along with its schedule fetch.
        ongoingMoreDetailJob = getProximityDetail.invoke(mapItem)
            .onLoading { _isLoading.postValue(true) }
            .onEachData { proximityItem ->

                when (proximityItem) {
                    is ClusteredLineStopPoint, is StopPoint -> {
                        // Uses value rather than postValue because launchIn(viewModelScope) runs
                        // this collector on the main dispatcher. The stop item is shown at once,
                        // and its schedules follow from a separate job.
                        _itemMoreDetail.value = (Event(proximityItem))
                        // A later emission from the same flow replaces the schedule fetch of an
                        // earlier one, so only one schedule request per map item is in flight.
                        ongoingMapScheduleJob?.cancel()
                        ongoingMapScheduleJob = viewModelScope.launch(Dispatchers.Default) {
                            fetchProximityItemSchedules(proximityItem)
                        }
                    }
                    else -> {
                        // A null emission means the map lookup found no detail. The item is then
                        // fetched again by id and position, and nothing is posted if that lookup
                        // also fails.
                        if (proximityItem != null) {
                            _itemMoreDetail.value = (Event(proximityItem))
                            _isLoading.postValue(false)
                        } else {
                            getProximityItem.invoke(mapItem.id, mapItem.latLng)
                                .getOrNull()?.let { item ->
                                    _itemMoreDetail.value = Event(item)
                                }
                            // The loading flag is cleared whether or not the fallback found an
                            // item.
                            _isLoading.postValue(false)
                        }
                    }
                }
            }
            .onError {
                // The error branch uses the same id and position fallback as a null emission, so
                // an error still gives the sheet an item when the fallback succeeds.
                Timber.d(it.errorMessageOrNull())

                getProximityItem.invoke(mapItem.id, mapItem.latLng).getOrNull()
                    ?.let { item ->
                        _itemMoreDetail.value = Event(item)
                    }

                _isLoading.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    //#endregion

    //#region ProximityItem

    private fun getMoreDetailFromProximity(it: ProximityItem) {
        // Every asynchronous branch follows one pattern. It sets loading, cancels the detail and
        // polling jobs, launches with a handler that clears loading on exception, and posts the
        // data only when the result is not an Error. Conditions are tested in order.
        when {
            it is CarSharingStation -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    val result = updateCarStation.invoke(it.id)
                    if (result !is Result.Error) {
                        _itemMoreDetail.postValue(Event((result as Result.Success<*>).data as ProximityItem))
                    }
                    _isLoading.postValue(false)
                }
            }

            // A StopPoint gets a fetch only when the flag is set. Otherwise it skips this branch
            // and ends in else if no later condition matches, so it is shown as it is.
            it is StopPoint && fetchStopPointDetails -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    fetchProximityItemSchedules(it)
                }
            }

            it is KickScooterStation -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    val result = updateKickScooterStation.invoke(it.id)
                    if (result !is Result.Error) {
                        _itemMoreDetail.postValue(Event((result as Result.Success<*>).data as ProximityItem))
                    }
                    _isLoading.postValue(false)
                }
            }

            it is Park -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    val result = parkingInfo.invoke(it.id)
                    if (result !is Result.Error) {
                        _itemMoreDetail.postValue(Event((result as Result.Success<*>).data as ProximityItem))
                    }
                    _isLoading.postValue(false)
                }
            }

            it is ChargingStation -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    val result = updateChargingStation.invoke(it.id)
                    if (result !is Result.Error) {
                        _itemMoreDetail.postValue(Event((result as Result.Success<*>).data as ProximityItem))
                    }
                    _isLoading.postValue(false)
                }
            }

            // ClusteredLineStopPoint has no id-based use case here. It goes through
            // fetchProximityItemSchedules, which also drives its periodic refresh.
            it is ClusteredLineStopPoint -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    fetchProximityItemSchedules(it)
                }
            }

            it is FreeFloatingVehicle -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    val result = updateFreeFloatingVehicle.invoke(it.id)
                    if (result !is Result.Error) {
                        _itemMoreDetail.postValue(Event((result as Result.Success<*>).data as ProximityItem))
                    }
                    _isLoading.postValue(false)
                }
            }
            else -> {
                // Types without a refresh use case are published unchanged and at once, with no
                // loading toggle. Because value is set, this must be called on the main thread.
                _itemMoreDetail.value = Event(it)
            }
        }
    }
    //#endregion

    fun getBrandZone(aroundMeItem: AroundMeItem? = proximityItem) {
        // With no argument, this uses the item from the last getMoreDetail call. A null item or
        // one that is not Branded only logs a message.
        val brandedItem = aroundMeItem as? AroundMeItem.Branded

        brandedItem?.brand?.id?.let { brandId ->
            val networkType = appNetworkManager.network

            // The brand must appear in the current network's brand map and say that it has service
            // zones. A missing entry gives null, and nothing is fetched.
            val brandProperties = networkType.brands[brandId]
            if (brandProperties?.hasServiceZones == true) {
                this.viewModelScope.launch(dispatcherProvider.io) {
                    // Skips loading and error responses from the store flow and suspends until the
                    // first Data response arrives, then stops collecting. This job is not kept in
                    // a field, so only interruptOngoingJobs or clearing the ViewModel cancels it.
                    val polygons = brandServiceZones(brandId)
                        .filterIsInstance<StoreResponse.Data<BrandServicePolygons>>()
                        .first()
                        .requireData()

                    _brandZonesFetched.postValue(Event(polygons))
                }
            } else {
                Timber.d("Brand does not have service zones. No need to fetch service zones.")
            }
        } ?: run {
            Timber.d("Item is not branded. No need to fetch service zones.")
        }
    }

    /**
     * Callers must use this for every new selection. It is the only place that resets
     * proximityItem and all three job fields before new work starts.
     */
    fun getMoreDetail(item: AroundMeItem) {
        Timber.d("Fetching more details on item ${item.id}")

        proximityItem = item

        // Cancels up front so that stale results cannot arrive. The cancels repeated inside the
        // branches below are then no-ops, because these jobs are already cancelled.
        ongoingMoreDetailJob?.cancel()
        ongoingRefetchJob?.cancel()
        ongoingMapScheduleJob?.cancel()

        // The first matching branch wins. An item that matches none of these types skips the
        // detail load but still goes through the zone and polling steps below.
        when (item) {
            is FavoritePlace -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {
                    getMoreDetailFavorite(item)
                }
            }
            is LocalItem -> {
                _isLoading.postValue(true)
                ongoingMoreDetailJob?.cancel()
                ongoingRefetchJob?.cancel()

                ongoingMoreDetailJob = viewModelScope.launch(
                    CoroutineExceptionHandler { _, _ -> _isLoading.postValue(false) }
                ) {

                    // Only a Success is posted. Any other result leaves the previously shown
                    // detail in place.
                    val fetchedItem = geocodeMoreDetail(item)

                    if (fetchedItem is Result.Success) {
                        _itemMoreDetail.postValue(Event(fetchedItem.data))
                    }
                }
            }
            is MapItem -> {
                // The map path stores its flow collection in ongoingMoreDetailJob, so the next
                // selection's cancel stops that collection.
                getMoreDetailFromMap(item)
            }
            is ProximityItem -> {
                getMoreDetailFromProximity(item)
            }
        }

        // Runs for every item whatever branch was taken. Polling starts last because several
        // branches above cancel ongoingRefetchJob, and it must be restarted after them.
        getBrandZone(item)
        beginRefetchJobIfNeeded(item)
    }

    /**
     * The job fields keep references to jobs that are now cancelled, so a later cancel on them
     * does nothing. A new getMoreDetail call replaces them.
     */
    fun interruptOngoingJobs(){
         // Cancels every coroutine started in viewModelScope, including zone fetches that are not
         // held in the job fields. The scope itself stays usable.
         viewModelScope.coroutineContext[Job]?.cancelChildren()
    }

    /**
     * Read-only views of the mutable fields above, so that observers cannot post into them.
     */
    val itemMoreDetail: LiveData<Event<ProximityItem>> get() = _itemMoreDetail
    val brandZonesFetched: LiveData<Event<BrandServicePolygons>> get() = _brandZonesFetched
    val isLoading: LiveData<Boolean> get() = _isLoading

    companion object
}
