/*
 * Loads the detail cards of a brand item for its current context and shows them beside a map. The
 * view model forwards the item-detail interface to the delegate it is given, so the context, the
 * card list and the fetch calls all belong to that delegate. loadDetailsInfo reads the context,
 * calls the fetch that matches it, and then either writes the cards back into the delegate's
 * detailsInfo or posts onError. Map readiness is forwarded to the map delegate in the same way.
 * getDetailInfo reads the list that a successful load filled, so it needs that load to have run
 * first.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.launch

/**
 * The detail cards of a brand's item for one [ItemDetailContext]: the delegate that Koin picks
 * for the context loads them into [detailsInfo]; the map shows the card in view.
 */
class CommercialBrandItemDetailViewModel(
    delegate: CommercialBrandItemDetailInterface,
    val mapDelegate: MapKitViewModelDelegate,
    val sdkTagManager: SDKTagManager,
) : ViewModel(), CommercialBrandItemDetailInterface by delegate, OnMapReadyCallback by mapDelegate {

    /**
     * Each failure posts a new Event, so a second failure in a row still gives observers a fresh
     * value.
     */
    private val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>> = _onError

    /**
     * Passes the block to the map delegate, which runs it with the MapKit as both receiver and
     * argument.
     */
    suspend fun <R> whenMapIsReady(block: suspend MapKit.(MapKit) -> R): R = mapDelegate.whenMapIsReady(block)

    /** The card at [position] of the loaded list. */
    fun getDetailInfo(position: Int): ItemDetailInfo = detailsInfo.value!![position]

    /**
     * Asks the delegate for the cards that go with the context; [callContext] and [date] go to
     * the car and search requests.
     */
    fun loadDetailsInfo(androidContext: Context, callContext: String, date: String) {
        // Runs in viewModelScope, so a load still under way is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // The context is read once into a local so that every branch sees the same value and
            // the smart casts hold. The when is an expression without an else, so adding a context
            // subtype will not compile until it gets a branch here.
            val result: Result<List<ItemDetailInfo>> = when (val itemContext = context) {
                is ItemDetailContext.Place -> when (itemContext.vehicle) {
                    // Only the car place call and the car search call receive callContext and
                    // date.
                    ItemDetailContext.Place.Vehicle.CAR -> getPlaceCarInfo(callContext, date).asList()
                    ItemDetailContext.Place.Vehicle.BIKE -> getPlaceBikeInfo().asList()
                    ItemDetailContext.Place.Vehicle.KICK_SCOOTER -> getPlaceKickScooterInfo().asList()
                }
                is ItemDetailContext.LockCode -> getLockCodeInfo().asList()
                is ItemDetailContext.UnlockCode -> getUnlockCodeInfo().asList()
                is ItemDetailContext.ReturnCode -> getReturnCodeInfo().asList()
                is ItemDetailContext.AuthCode -> getAuthCodeInfo().asList()
                is ItemDetailContext.Booking -> getBookingInfo(androidContext).asList()
                is ItemDetailContext.CarSharingStation -> getCarStationVehicleInfo(androidContext, callContext).asList()
                is ItemDetailContext.Form -> when (itemContext.vehicle) {
                    // The search calls already return a list, so they skip asList; only the car
                    // search also gets the form's id.
                    ItemDetailContext.Form.Vehicle.CAR -> getSearchCarsInfo(androidContext, itemContext.id, callContext, date)
                    ItemDetailContext.Form.Vehicle.TAXI -> getSearchTaxisInfo(androidContext)
                }
            }
            // A success replaces the whole card list. An error leaves detailsInfo as it was and
            // only signals onError.
            when (result) {
                is Result.Success -> detailsInfo.value = result.data
                is Result.Error -> _onError.value = Event(Unit)
            }
        }
    }

    /**
     * Wraps a single-card result in a one-element list, so that every branch yields the same type;
     * errors pass through unchanged.
     */
    private fun Result<ItemDetailInfo>.asList(): Result<List<ItemDetailInfo>> = when (this) {
        is Result.Success -> Result.Success(listOf(data))
        is Result.Error -> this
    }
}
