package com.calberio.android.eticketing.ui.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.contract.WalletContractItem
import com.calberio.android.eticketing.domain.GetAuthenticationUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.domain.contracts.GetWalletContractsUseCase
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.util.isOnline
import com.calberio.core.utilities.result.Result
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EticketingHomeViewModel(
    private val context: Context,
    stateDelegate: TicketingStateDelegate,
    private val getContracts: GetWalletContractsUseCase,
    private val getAuthenticationUseCase: GetAuthenticationUseCase,
    private val getProfileName: GetCurrentTicketingProfileNameUseCase,
    private val ongoingView: GetOngoingTicketsViewUseCase,
    private val sdkTagManager: SDKTagManager,
    private val hasOfflineValidations: Boolean,
) : TicketingBaseViewModel(stateDelegate) {

    val contractState: MutableStateFlow<ContractListState> = MutableStateFlow(ContractListState())
    val profileName: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * The service counts as enabled while offline when offline validations are allowed, even if
     * isUp() reports down.
     */
    private fun isServiceEnabled(): Boolean = (isUp() && context.isOnline()) || hasOfflineValidations

    data class ContractListState(
        val loading: Boolean = false,
        val error: EticketMessage? = null,
        val contracts: List<WalletContractItem> = emptyList(),
    )

    init {
        initBase()

        /**
         * Identical consecutive profile names are dropped, so contracts reload only when the
         * profile actually changes; a null name clears profileName without a reload.
         */
        getProfileName()
            .distinctUntilChanged()
            .onEach {
                profileName.value = it
                if (it != null) {
                    loadAvailableContracts(forceShowLoading = true)
                }
            }
            .launchIn(viewModelScope)
    }

    private var timer: Timer? = null

    // Reloads the contracts when the earliest ongoing contract expires.
    private fun scheduleTimer(contracts: List<WalletContractItem>) {
        // Only ongoing contracts have an expiry that matters here; if none exist, the previous
        // timer is left as is.
        contracts.filterIsInstance<WalletContractItem.OngoingContract>()
            .minByOrNull { it.expirationDate }
            ?.expirationDate
            ?.let { date ->
                timer?.cancel()
                timer = Timer().also {
                    it.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // Runs on the Timer's own thread; loadAvailableContracts only
                                // launches a coroutine in viewModelScope.
                                loadAvailableContracts()
                            }
                        },
                        date
                    )
                }
            }
    }

    fun loadAvailableContracts(
        refresh: Boolean = context.isOnline(),
        forceShowLoading: Boolean = false
    ) {
        viewModelScope.launch {
            resetErrors()
            // An authentication error skips fetching contracts and goes straight to the error
            // handling below.
            val result = getAuthenticationUseCase().let {
                when (it) {
                    is Result.Error -> it
                    else -> {
                        // The loading state wipes the shown list, so it is used only when nothing
                        // is shown yet or the caller asks for it; otherwise current contracts stay
                        // visible during a refresh.
                        if (contractState.value.contracts.isEmpty() || forceShowLoading) {
                            contractState.value = ContractListState(loading = true)
                        }
                        getContracts(refresh)
                    }
                }
            }
            when (result) {
                is Result.Error -> {
                    processServerError(
                        result,
                        retry = { loadAvailableContracts(refresh = true) },
                        handler = {
                            contractState.value = ContractListState(error = it)
                        }
                    )
                }
                is Result.Success<List<WalletContractItem>> -> {
                    // An empty list is shown as an error state offering the buy action rather than
                    // as an empty list.
                    if (result.data.isEmpty()) {
                        contractState.value = ContractListState(
                            error = EticketMessage(
                                title = R.string.mticket_no_ticket_available_header,
                                message = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_info_label,
                                buttonRes = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_button,
                                retry = { requestAction(HomeAction.BUY) }
                            )
                        )
                    } else {
                        contractState.value = ContractListState(contracts = result.data)
                        scheduleTimer(result.data)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending expiry reload so it cannot fire after the ViewModel is cleared.
        timer?.cancel()
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        if (eticketStatus == EticketStatus.NEED_USER_CONNECTION && userStatus.isConnected()) {
            refreshStatus(loader = mutableLoading)
        }
        // A disabled service or a user who is not enrolled must not keep seeing the previous
        // contracts.
        if (!isServiceEnabled() || !userStatus.isEnrolled()) {
            contractState.value = ContractListState()
        }
        if (isServiceEnabled()) {
            loadAvailableContracts()
        } else {
            // After the reset above, contracts are always empty here, so this always passes false.
            setServiceDown(contractState.value.contracts.isNotEmpty())
        }
    }

    fun ongoing(contractId: Int, name: String, token: String?): OngoingView {
        // The event is sent before the view is built, on every call.
        sdkTagManager.track(Events.TICKETING_REMAINNING_TIME.value) {
            mixpanel {
                extras = listOf(BaseTag("name", name))
            }
        }
        return ongoingView(contractId, token)
    }
}
