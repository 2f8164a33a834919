/*
 * Loads sub-networks through the use case and exposes them as read-only LiveData, reacting to
 * ticketing status changes. An up e-ticket status starts a load; any other status marks the
 * service down. Each load clears old errors and drives the shared loading flag.
 */
package com.calberio.android.eticketing.ui.subnetwork

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.SubNetwork
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.GetSubNetworksUseCase
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.util.coroutines.task

class SubNetworkViewModel(
    private val getSubNetworks: GetSubNetworksUseCase,
    stateDelegate: TicketingStateDelegate
) : TicketingBaseViewModel(stateDelegate) {

    /**
     * Written only on a successful load, so it stays null until the first result arrives.
     */
    private val _subNetworksLiveData = MediatorLiveData<List<SubNetwork>>()

    init {
        initBase()
    }

    fun loadSubNetworks() {
        resetErrors()
        viewModelScope.task(loading = mutableLoading) {
            request { getSubNetworks() }
            success { result ->
                _subNetworksLiveData.value = result
            }
            error {
                // Passes this load method as the retry action, so a retry reruns the whole
                // request.
                processServerError(
                    it,
                    ::loadSubNetworks
                ) { message -> setError(message) }
            }
        }
    }

    val subNetworksLiveData: LiveData<List<SubNetwork>>
        get() = _subNetworksLiveData

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // A null status fails this check and counts as down.
        if (eticketStatus?.isUp() == true) {
            loadSubNetworks()
        } else {
            // True only when a non-empty list was already loaded.
            setServiceDown(!subNetworksLiveData.value.isNullOrEmpty())
        }
    }
}
