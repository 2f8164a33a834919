package com.calberio.android.eticketing.ui.histories.validations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ValidationHistoryViewModel(
    private val getValidations: GetValidationsHistoryUseCase,
    private val proofView: GetValidationProofViewUseCase,
    stateDelegate: TicketingStateDelegate
) : TicketingBaseViewModel(stateDelegate) {

    val state = MutableStateFlow(ValidationHistoryState())

    private val _validationProof = MutableLiveData<Event<OngoingView>>()
    val validationProof: LiveData<Event<OngoingView>>
        get() = _validationProof

    init {
        initBase()
    }

    fun loadValidations(refresh: Boolean) {
        viewModelScope.launch {
            // Each step replaces the whole state, so loading, error and items are never set
            // together; starting a load clears any earlier error or list.
            state.value = ValidationHistoryState(loading = true)

            when (val status = getValidations(refresh)) {
                is Result.Success -> if (status.data.isEmpty()) {
                    state.value = ValidationHistoryState(
                        error = EticketMessage(message = R.string.mTicket_ticket_history_no_history)
                    )
                } else {
                    state.value = ValidationHistoryState(items = status.data)
                }

                is Result.Error -> processServerError(
                    status,
                    {
                        // Retries the whole load with the same refresh flag, so the state goes
                        // back to loading before the next attempt.
                        loadValidations(refresh)
                    },
                    {
                        state.value = ValidationHistoryState(error = it)
                    }
                )
            }
        }
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // A null ticketing status counts as down, so the service-down message is shown instead of
        // loading.
        if (eticketStatus?.isUp() == true) {
            // Status changes always load from cache-or-server without forcing a refresh.
            loadValidations(false)
        } else {
            state.value = ValidationHistoryState(error = getServiceDownMessage())
        }
    }

    fun requestViewProof(validation: HistoryItem.Validation) {
        viewModelScope.task {
            request {
                proofView(validation)
            }
            success {
                // Wrapped in an Event so the proof screen is handled once and not shown again when
                // an observer re-subscribes.
                _validationProof.value = Event(it)
            }
        }
    }

    /**
     * Holds the whole screen state; the defaults describe an idle screen with no items.
     */
    data class ValidationHistoryState(
        val loading: Boolean = false,
        val error: EticketMessage? = null,
        val items: List<HistoryItem> = emptyList()
    )
}
