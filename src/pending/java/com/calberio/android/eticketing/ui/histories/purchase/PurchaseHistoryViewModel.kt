package com.calberio.android.eticketing.ui.histories.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.DownloadInvoiceUseCase
import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

class PurchaseHistoryViewModel(
    private val getHistory: GetPurchaseHistoryUseCase,
    private val downloadInvoice: DownloadInvoiceUseCase,
    stateDelegate: TicketingStateDelegate,
) : TicketingBaseViewModel(stateDelegate) {

    val state = MutableStateFlow(PurchaseHistoryState())

    private val _invoiceDownload = MutableLiveData<Event<File>>()
    val invoiceDownload: LiveData<Event<File>>
        get() = _invoiceDownload

    init {
        initBase()
    }

    var selectedId: Int = 0

    fun download() {
        viewModelScope.task {
            // Uses whatever selectedId holds when the task runs; it starts at 0 until a caller
            // sets it.
            request { downloadInvoice(selectedId) }
            success {
                // Wrapped in an Event so an observer can handle each downloaded file once, even
                // after the LiveData is re-observed.
                _invoiceDownload.value = Event<File>(it)
            }
            error {
                // A failed download replaces the whole state with the error, which also drops any
                // history items already shown.
                processServerError(error = it, retry = { download() }, handler = { state.value = PurchaseHistoryState(error = it) })
            }
        }
    }

    fun loadPurchaseHistory() {
        viewModelScope.launch {
            // Each update replaces the whole state, so entering loading clears any earlier items
            // and error.
            state.value = PurchaseHistoryState(loading = true)
            getHistory().also {
                when (it) {
                    is Result.Success -> {
                        if (it.data.isEmpty())
                            // An empty history is shown as an error message rather than an empty
                            // list, so the screen never holds loading, items and error at once.
                            state.value = PurchaseHistoryState(error = EticketMessage(message = R.string.mTicket_orders_history_empty))
                        else
                            state.value = PurchaseHistoryState(items = it.data)
                    }
                    is Result.Error -> {
                        processServerError(
                            error = it,
                            retry = { loadPurchaseHistory() },
                            handler = { state.value = PurchaseHistoryState(error = it) },
                        )
                    }
                }
            }
        }
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        if (eticketStatus?.isUp() == true) {
            loadPurchaseHistory()
        } else {
            // A null status counts as down, so the history is replaced by the service-down message
            // and is not loaded.
            state.value = PurchaseHistoryState(error = getServiceDownMessage())
        }
    }

    /**
     * Defaults describe an idle screen: not loading, no error, no items.
     */
    data class PurchaseHistoryState(val loading: Boolean = false, val error: EticketMessage? = null, val items: List<HistoryItem> = emptyList())
}
