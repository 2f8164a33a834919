/*
 * Backs the around-me bottom sheet. On creation it looks up a position, fetches nearby items for
 * it and publishes them through aroundMeList, headed by a category row and filtered by the
 * selected category. Each position request runs as a coroutine on the IO dispatcher and cancels
 * the previous request. It also drives a timed progress ticker whose values go out through
 * progressCount, ending at 100 when the request completes. Category changes rebuild the header
 * from copies of its modes and re-filter the last unfiltered results without another fetch. Item
 * clicks and category changes are also sent to the tag manager as analytics events.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.AroundMeItem.Branded
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.proximity.Shape
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

/**
 * locationClient and categories are used only during construction, so they are not kept as
 * properties.
 */
class AroundMeBottomSheetViewModel(
    locationClient: FusedLocationClient,
    categories: GetAroundMeCategoriesUseCase,
    private val tagManager: SDKTagManager,
    private val proximities: GetProximityListItemsUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel(), KoinComponent {

    /**
     * Ticker started by the latest request. It is kept across requests so that a new request can
     * stop the previous ticker before starting its own.
     */
    private var progressDelayJob: Job? = null
    /**
     * Coroutine of the latest position request, cancelled when another request starts.
     */
    private var proximityJob: Job? = null

    /**
     * Shapes from the latest applied result. This is a plain property with no LiveData, so readers
     * see new shapes only once the request assigns them.
     */
    var aroundMeShapesList: List<Shape> = emptyList()
    /**
     * Unfiltered items of the latest applied result. Category filtering always starts again from
     * this list, so clearing the category restores every item.
     */
    var aroundMeItemList: List<ListItem> = emptyList()
    private val _aroundMeList = MutableLiveData<List<ListItem>>()
    val aroundMeList: LiveData<List<ListItem>> = _aroundMeList
    /**
     * Posted from IO coroutines, hence postValue, with values running from 0 to 100.
     */
    private val _progressCount = MutableLiveData<Event<Int>>()
    val progressCount: LiveData<Event<Int>> = _progressCount

    /**
     * The categories use case is invoked only once, here. Later category changes only rebuild this
     * value from its own modes.
     */
    private var aroundMeCategories: CategoryItem = CategoryItem(categories())

    /**
     * Runs the first fetch as soon as the ViewModel exists, passing the location client's position
     * to the same path used for later position changes.
     */
    init {
        viewModelScope.launch(dispatcherProvider.io) {
            val position = locationClient
                .getLastPositionInBoundsOrNetworkPosition()
            setAroundMeListFromPosition(position)
        }
    }

    /**
     * Appends the info footer only to a non-empty list, so an empty result, or a filter that
     * leaves nothing, shows no footer.
     */
    private fun addInfoFooter(list: List<ListItem>): List<ListItem> =
        if (list.isNotEmpty()) list + FooterItem.Info() else list

    // Posts staged progress values while the proximity request is running.
    private fun fakeProgress(): Job = viewModelScope.launch(dispatcherProvider.io) {
        // Values arrive about 100, 500, 1000, 2000, 2500 and 3500 ms after start and stop at 60.
        // If the request finishes after 1.2 s, observers see 0, 10, 20, 25 and then 100.
        delay(100)
        _progressCount.postValue(Event(10))
        delay(400)
        _progressCount.postValue(Event(20))
        delay(500)
        _progressCount.postValue(Event(25))
        delay(1000)
        _progressCount.postValue(Event(40))
        delay(500)
        _progressCount.postValue(Event(50))
        delay(1000)
        _progressCount.postValue(Event(60))
    }

    /**
     * With no selected category every item passes. Otherwise only proximity items tagged with that
     * category remain, and every other kind of item is dropped. For example, three items of which
     * one matches give that item plus the footer.
     */
    private fun filterWithMode(
        items: List<ListItem>,
        selectedCategory: Category?,
    ): List<ListItem> =
        addInfoFooter(
            selectedCategory?.let {
                items.filter { item -> item is ProximityItem && item.categories.contains(selectedCategory) }
                    .toMutableList()
            }
                ?: items.toMutableList()
        )

    /**
     * A click only produces an analytics event and changes no state.
     */
    fun onAroundMeItemClicked(item: AroundMeItem) {
        tagAroundMeItem(item)
    }

    /**
     * Maps an item to the mode string sent with its click event. Branches are tested top to bottom
     * and the first matching type decides. Several types share a mode, such as ChargingStation and
     * Park both giving PARK, and unlisted types give null.
     */
    internal fun getModeItem(aroundMeItem: AroundMeItem): String? {
        return when (aroundMeItem) {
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
            is ClusteredLineStopPoint -> aroundMeItem.mode.toString()
            is StopArea -> aroundMeItem.mode.toString()
            is FreeFloatingVehicle -> aroundMeItem.mode.toString()
            is TodZone -> Modes.TOD.toString()
            else -> null
        }
    }

    /**
     * Null when the item is not Branded or has no brand.
     */
    internal fun getBrand(item: AroundMeItem): String? =
        (item as? Branded)?.brand?.name

    /**
     * Sends one filter event for the chosen category. PARK and PARKANDRIDE share an event, and a
     * null or unlisted category sends nothing.
     */
    private fun tagAroundMeCategoryItem(item: Category?) {
        val event = when (item) {
            Category.PUBLICTRANSPORT -> Events.AROUND_ME_TRANSPORT_FILTER
            Category.CARSHARING -> Events.AROUND_ME_CARSHARE_FILTER
            Category.PARK -> Events.AROUND_ME_PARKING_FILTER
            Category.PARKANDRIDE -> Events.AROUND_ME_PARKING_FILTER
            Category.BIKE -> Events.AROUND_ME_BIKE_FILTER
            Category.METRO -> Events.AROUND_ME_METRO_FILTER
            Category.TRAM -> Events.AROUND_ME_TRAM_FILTER
            Category.BUS -> Events.AROUND_ME_BUS_FILTER
            Category.RIDESHARING -> Events.AROUND_ME_CARPOOL_FILTER
            Category.KICKSCOOTER -> Events.AROUND_ME_KICKSCOOTER_FILTER
            Category.SCOOTER -> Events.AROUND_ME_SCOOTER_FILTER
            else -> null
        }
        event?.let { tagManager.track { mixpanel(it.value) } }
    }

    private fun tagAroundMeItem(aroundMeItem: AroundMeItem) {
        // Only proximity items carry a position, so GEO is null for anything else.
        val item = if (aroundMeItem is ProximityItem) aroundMeItem else null
        tagManager.track {
            // The info footer is tracked as opening the map, and every other item as an item
            // click.
            mixpanel(if (aroundMeItem is FooterItem.Info) Events.AROUND_ME_MAP.value else Events.AROUND_ME_ITEM.value) {
                extras {
                    // GEO is written as latitude, a comma, then longitude, for example 48.8,2.3.
                    extra(
                        Events.GEO.value to item?.latLng?.let { latlng: LatLng ->
                            "${latlng.latitude}," +
                                    "${latlng.longitude}"
                        }
                    )
                    extra(Events.MODE.value to getModeItem(aroundMeItem))
                    // Items without a brand are reported under the NO_MSP value rather than null.
                    extra(Events.MSP.value to (getBrand(aroundMeItem) ?: Events.NO_MSP.value))
                    extra(Events.FREE_FLOATING.value to (aroundMeItem is FreeFloatingVehicle))
                    extra(
                        Events.CONTEXT.value to Events.CONTEXT_LIST.value
                    )
                }
            }
        }
    }

    /**
     * The category row always comes first, followed by the filtered items. The filter is the first
     * mode whose selectedState is true, so null or false states count as unselected; with no such
     * mode, nothing is filtered.
     */
    private fun updateAroundMeItemList() {
        _aroundMeList.postValue(mutableListOf<ListItem>().also {
            it.add(aroundMeCategories)
            it.addAll(
                filterWithMode(
                    aroundMeItemList,
                    aroundMeCategories.items.firstOrNull { mode -> mode.selectedState == true }?.category
                )
            )
        })
    }

    fun filterListFromCategoryChange(category: Category?) {
        // Modes are copied before their states change, so mode objects already posted in the
        // previous list stay untouched.
        aroundMeCategories = CategoryItem(mutableListOf<CategoryItem.Mode>().also { list ->
            aroundMeCategories.items.forEach { mode -> list.add(mode.copy()) }
            // The matching mode becomes true and the others false. A null category sets every
            // state to null, which clears the filter.
            list.forEach { mode -> mode.selectedState = category?.let { mode.category == category } }
        })
        // Re-filters the stored results without a new fetch.
        updateAroundMeItemList()
        tagAroundMeCategoryItem(category)
    }

    fun setAroundMeListFromPosition(toLatLng: LatLng) {
        proximityJob?.cancel()
        proximityJob = viewModelScope.launch(dispatcherProvider.io) {
            // Progress restarts at 0 for each request, before the old ticker is stopped.
            _progressCount.postValue(Event(0))
            // The previous ticker is stopped and awaited first, so two tickers never post at once
            // and an older ticker cannot post over the new request's values.
            with(progressDelayJob) {
                if (this != null) {
                    cancelAndJoin()
                }
            }
            val ticker = fakeProgress()
            progressDelayJob = ticker
            // proximityJob is reassigned on every call and the earlier job is cancelled first,
            // so only the latest request writes aroundMeItemList and the shapes.
            proximities(toLatLng)
                .also { mapObject ->
                    // Results are only applied while this request is still active.
                    if (isActive) {
                        // Results that are not ListItem are discarded here.
                        aroundMeItemList = mapObject.list.filterIsInstance<ListItem>()
                        updateAroundMeItemList()
                        // Shapes are assigned after the list is posted, so a reader between the
                        // two steps sees new items with the previous shapes.
                        aroundMeShapesList = mapObject.shapes
                    }
                }
            // Stops the ticker once results are in, so no staged value arrives after the final
            // 100.
            with(ticker) {
                if (this != null) {
                    cancelAndJoin()
                }
            }
            // Not reached when this request was cancelled, since joining the ticker then throws,
            // so only the current request ends the progress at 100.
            _progressCount.postValue(Event(100))
        }
    }

    companion object
}
