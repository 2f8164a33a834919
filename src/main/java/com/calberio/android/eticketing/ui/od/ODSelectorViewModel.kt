/*
 * Holds the origin and destination chosen for a ticket product and turns them into a priced
 * selection. `loadODs` clears any earlier choice, then fetches the product's OD map using the mode
 * stored in saved state. Choosing an origin clears the destination and price. Choosing a
 * destination requests a price once both ends are set. `selectOD` or `createOdProduct` then
 * publish an `ODSelection` with product, pair and price. On server errors, `processServerError`
 * gets a retry closure that repeats the same request.
 */
package com.calberio.android.eticketing.ui.od

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.TotalPrice
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.od.ODSelection
import com.calberio.android.eticketing.domain.GetODPriceUseCase
import com.calberio.android.eticketing.domain.GetODsMapUseCase
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

internal class ODSelectorViewModel(
        val handle: SavedStateHandle,
        stateDelegate: TicketingStateDelegate,
        private val getODsMap: GetODsMapUseCase,
        private val getODPrice: GetODPriceUseCase
) : TicketingBaseViewModel(stateDelegate) {

    /**
     * Written by both `selectOD` and `createOdProduct`, each wrapping the selection in an `Event`.
     */
    private val _odSelection = MutableLiveData<Event<ODSelection>>()

    private val _origin = MutableLiveData<ODItemElement?>(null)
    private val _destination = MutableLiveData<ODItemElement?>(null)
    private val _odItems = MutableLiveData<ODItems?>()
    private val _price = MutableLiveData<PriceIncludingTaxes?>(null)

    val origin: LiveData<ODItemElement?> = _origin
    val destination: LiveData<ODItemElement?> = _destination
    val odItems: LiveData<ODItems?> = _odItems
    val price: LiveData<PriceIncludingTaxes?> = _price

    val odSelection: LiveData<Event<ODSelection>> = _odSelection

    init {
        initBase()
    }

    /**
     * Shared price request. The caller's `success` block decides where the resulting `TotalPrice`
     * goes, so the screen's price and `createOdProduct` reuse one path.
     */
    private fun executeLoadODPrice(productID: String, originID: String, destinationID: String, success: (TotalPrice)->Unit) {
        viewModelScope.task(loading = mutableLoading) {
            request {
                getODPrice(productID, ODPriceRequest(originID, destinationID))
            }

            success {
                success.invoke(it)
            }

            error {
                // On a server error the retry callback repeats the request with the caller's
                // success block.
                processServerError(it, { executeLoadODPrice(productID, originID, destinationID, success) }, ::setError)
            }
        }
    }

    private fun loadODPrice(productID: String, originID: String, destinationID: String) {
        executeLoadODPrice(productID, originID, destinationID) {
            _price.value = it.priceIncludingTaxes
        }
    }

    /**
     * Clearing the origin cascades to destination and price. `_odItems` is nulled afterwards, so
     * no price request is left pending for the old product.
     */
    private fun resetODs() {
        selectedOrigin(null)
        _odItems.value = null
    }

    fun createOdProduct(productId: String, od: ODItemPair) {
        executeLoadODPrice(productId, od.origin.id, od.destination.id) {
                _odSelection.value = Event(ODSelection(productId, od, it.priceIncludingTaxes))
        }
    }

    /**
     * Errors are reset before the new load, so an earlier failure does not linger while the map
     * reloads.
     */
    fun loadODs(productId: String, onLoaded: () -> Unit = {} ) {
        resetErrors()
        resetODs()
        
        viewModelScope.task(loading = mutableLoading) {
            request {
                // A missing mode argument falls back to an empty string rather than failing the
                // request.
                val mode = handle.get<String>("ETICKETING_ARG_MODE") ?: ""
                getODsMap(mode, productId)
            }

            success {
                _odItems.value = ODItems(productId, it)
                onLoaded()
            }

            error {
                processServerError(it, { loadODs(productId) }, ::setError)
            }
        }
    }

    /**
     * Only marks the service down when the eticket status is missing or not up; nothing here sets
     * it back.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus : EticketStatus?) {
        if(eticketStatus  == null || !eticketStatus.isUp()) {
            setServiceDown(true)
        }
    }

    /**
     * Does nothing unless origin, destination and price are all present. The price stays null
     * until `loadODPrice` succeeds for the current pair.
     */
    fun selectOD(parentId: String) {
            val originVal = _origin.value ?: return
            val destinationVal = _destination.value ?: return
            val priceVal = _price.value ?: return

            _odSelection.value = Event(ODSelection(parentId, ODItemPair(originVal, destinationVal), priceVal))
    }

    fun selectedDestination(destination: ODItemElement?) {
        _destination.value = destination
        // Drops the old pair's price so `selectOD` cannot combine the new destination with a stale
        // price.
        _price.value = null
        // The product id comes from the loaded `ODItems`, so no price is requested before the OD
        // map has loaded.
        _odItems.value?.run {
            // `return@run` leaves only this lambda; with one end missing, no request is made.
            if (_origin.value == null || _destination.value == null) return@run null
            loadODPrice(productID, _origin.value!!.id, _destination.value!!.id)
        }
    }

    fun selectedOrigin(origin: ODItemElement?) {
        _origin.value = origin
        _price.value = null
        // Passing null also clears the price, and the null check in `selectedDestination` skips
        // any price request.
        selectedDestination(null)
    }
}
