package com.calberio.android.eticketing.ui.portfolio

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.ValidateContractUseCase
import com.calberio.android.eticketing.domain.contracts.GetContractsUseCase
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.util.isOnline
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.tryGetBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.max

class PortfolioViewModel(
    private val context: Context,
    stateDelegate: TicketingStateDelegate,
    private val validationDelegate: ValidationDelegate,
    private val contractDelegate: ContractDelegate,
    private val getAvailableContracts: GetContractsUseCase,
    private val getProfileName: GetCurrentTicketingProfileNameUseCase,
    private val ongoingView: GetOngoingTicketsViewUseCase,
    private val validate: ValidateContractUseCase,
    private val resources: Resources
) : TicketingBaseViewModel(stateDelegate), ContractDelegate by contractDelegate, ValidationDelegate by validationDelegate {

    // region Contracts Data
    val availableContracts: LiveData<List<PortfolioItem>> get() = _availableContracts
    private val _availableContracts = MutableLiveData<List<PortfolioItem>>(emptyList())
    // endregion

    /**
     * The current ticketing profile name.
     */
    val currentProfileName: LiveData<String?> get() = _currentProfileName
    /**
     * Starts empty rather than null; a null profile name is also stored as empty.
     */
    private val _currentProfileName = MutableLiveData<String?>("")

    val loadingContract: LiveData<Boolean> get() = _loadingContract
    private val _loadingContract = MutableLiveData<Boolean>()

    /**
     * The list of labels that indicate what to do next with an ongoing item validation.
     */
    var moreInfosActions: List<String> = mutableListOf()

    /**
     * The last selected item that can be:
     * - A new item that should be valid
     * - An item already valid but that belong to another profile
     * - Another ongoing item who is fine but that could be stopped in order to valid the selected item
     */
    var lastSelectedContract: PortfolioItem? = null
        private set

    private var timer: CountDownTimer? = null
    val contractValidatedEvent: LiveData<Event<Pair<Int, String?>>>
        get() = _contractValidatedEvent
    private val _contractValidatedEvent = MutableLiveData<Event<Pair<Int, String?>>>()

    init {
        initBase()
        getProfileName()
            .onEach { _currentProfileName.value = it ?: "" }
            .launchIn(viewModelScope)
    }

    private fun clearContract() {
        lastSelectedContract = null
        _availableContracts.value = emptyList()
    }

    private fun hasOfflineContracts(): Boolean =
        resources.tryGetBoolean(R.bool.has_offline_validation, false)

    /**
     * With offline validation configured, the service counts as enabled even when offline or down.
     */
    private fun isServiceEnabled() = isServiceUp() || hasOfflineContracts()

    private fun isServiceUp() = isUp() && context.isOnline()

    override val validationContract get() = validationDelegate.validationContract

    override val validationState get() = validationDelegate.validationState

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it does not trigger a reload after the ViewModel is gone.
        timer?.cancel()
    }

    override suspend fun performValidation(data: String, handwritten: Boolean) =
        validationDelegate.performValidation(data, handwritten)

    override suspend fun onQRCodeResult(scannedQrCode: QrCodeResult, isOpenDoor: Boolean) =
        validationDelegate.onQRCodeResult(scannedQrCode, isOpenDoor)

    override fun requestOpenDoor(item: ValidationContract) = validationDelegate.requestOpenDoor(item)

    fun ongoing(contractId: Int, token: String?) = ongoingView(contractId, token)

    override suspend fun requestValidation(
        userId: Int,
        isOnline: Boolean,
        offlineAllowed: Boolean,
        item: ValidationContract
    ) = validationDelegate.requestValidation(userId, isOnline, offlineAllowed, item)

    override suspend fun shouldRetryWhenFailed(validationData: ValidationData) =
        contractDelegate.shouldRetryWhenFailed(validationData)

    fun getItem(index: Int) = availableContracts.value?.getOrNull(index)

    fun loadAvailableContracts(refresh: Boolean = context.isOnline()) {
        resetErrors()

        // The loading indicator shows only when nothing is listed yet; a refresh over existing
        // items stays silent.
        _loadingContract.value = _availableContracts.value.orEmpty().isEmpty()

        viewModelScope.task {
            request {
                getAvailableContracts(refresh)
            }
            success {
                process(it)
            }
            error {
                _loadingContract.value = false

                processServerError(
                    it,
                    { loadAvailableContracts(true) },
                    { message ->
                        if (_availableContracts.value.orEmpty().isEmpty()) {
                            setError(message)
                        } else {
                            setDismissableError(message)
                        }
                    })
            }
        }
    }

    /**
     * Notify When there is no tickets.
     */
    private fun noDataError() {
        EticketMessage(
            title = R.string.mticket_no_ticket_available_header,
            message = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_info_label,
            buttonRes = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_button,
            retry = { requestAction(HomeAction.BUY) }
        ).also { error -> setError(error) }

    }

    /**
     * Process the data received from [GetContractsUseCase]
     */
    private fun process(data: List<PortfolioItem>) {
        _availableContracts.value = data

        if (data.isEmpty()) {
            noDataError()
            // Without items, no selection can stay valid.
            lastSelectedContract = null
        } else {
            // A previous selection survives a reload only when an item with the same id is present
            // and the old item was not ongoing; otherwise the selection becomes null.
            lastSelectedContract = lastSelectedContract?.let { item ->
                data.firstOrNull { it.id == item.id && !item.ongoing.get() }
                    ?.also { viewItem ->
                        // Copy ui selection on the refreshed contract
                        viewItem.selected.set(item.selected.get())
                        // The new items replace the old instances, so selection and quantity are
                        // copied across or the UI would lose them.
                        viewItem.validationQuantity.set(item.validationQuantity.get())
                    }
            }
        }
        // Called after the list is replaced so the timer is computed from the new items.
        refreshTimer()

        _loadingContract.value = false
    }

    private fun refreshTimer() {
        (availableContracts.value?.filter { it.ongoing.get() } ?: return let {}).takeIf { it.isNotEmpty() }
            ?.let { list ->
                // Scan the item that have the smallest remaining time.
                val longerContract = list.drop(1).fold(list[0]) { acc, portfolioItem ->
                    if (acc.remainingTime.get() > portfolioItem.remainingTime.get()) {
                        portfolioItem
                    } else {
                        acc
                    }
                }

                // Nothing to schedule when that contract has no remaining time.
                longerContract.remainingTime.takeIf { it.get() != 0L }?.let { remainTime ->

                    Timber.d("Running remaining time and stop at ${remainTime.get()}")
                    // Cancel the current timer.
                    timer?.cancel()
                    // Create a new one for this.
                    timer = object : CountDownTimer(remainTime.get() * 1000, 1000) {
                        override fun onFinish() {
                            viewModelScope.launch(Dispatchers.Main) {
                                // Reload once the shortest ongoing item expires, so the list shows
                                // the new state; refresh then defaults to whether the device is
                                // online.
                                loadAvailableContracts()
                            }
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Each tick lowers every ongoing item in the captured list by one
                            // second, clamped at 0, not just the item being timed.
                            list.forEach {

                                it.apply {
                                    remainingTime.set(max(it.remainingTime.get() - 1, 0))
                                }
                            }
                        }
                    }.apply {
                        start()
                    }
                }
            }
    }

    /**
     * False when nothing is selected; true only when the selection is a different contract.
     */
    fun shouldWarn(contractId: Int) = lastSelectedContract?.id?.let { it != contractId } ?: false

    fun doRequestValidation(isOnline: Boolean, offlineAllowed: Boolean, contract: PortfolioItem) {
        // Does nothing when there is no user id.
        getUserId()?.let { userId ->
            viewModelScope.launch {
                requestValidation(
                    userId,
                    isOnline,
                    offlineAllowed,
                    contract.run { ValidationContract(id, validationQuantity.get(), name, validationMethod) }
                )
            }
        }
    }

    fun selectTicket(contract: PortfolioItem) {
        // Toggles the previous selection first; if the same item is tapped again, this alone
        // unselects it.
        lastSelectedContract?.let {
            it.changeSelectionState()
        }

        // A different item is toggled and becomes the selection; for the same item this is skipped
        // so it is not toggled twice.
        if (lastSelectedContract == null || contract.id != lastSelectedContract?.id) {
            contract.changeSelectionState()
            lastSelectedContract = contract
        }

        // When the toggle left the item unselected, nothing is selected any more.
        if (lastSelectedContract?.selected?.get() == false) {
            lastSelectedContract = null
        }
    }

    /**
     * The result of the QrCode Scan.
     */
    fun onScanResult(scannedQRCode: QrCodeResult) {
        viewModelScope.launch { onQRCodeResult(scannedQRCode) }
    }

    fun validateTicket(data: ValidationData, enableOffline: Boolean) {
        viewModelScope.task(
            loading = mutableLoading
        ) {
            request { validate(data, enableOffline) }
            success {
                // Local data is reloaded without refresh; the selected item is marked ongoing and
                // unselected at once, so the UI updates before the reload returns.
                loadAvailableContracts(refresh = false)
                lastSelectedContract?.let {
                    it.selected.set(false)
                    it.ongoing.set(true)
                    // Sent only when a selection exists, carrying its id and QR code.
                    _contractValidatedEvent.value = Event(it.id to it.qrCode)
                }
                onValidationSucceed(data)
            }
            error {
                processServerError(
                    it,
                    { validateTicket(data, enableOffline) },
                    { message ->
                        setDismissableError(message)
                    }
                )
            }
        }
    }

    override fun onValidationSucceed(validationData: ValidationData) =
        contractDelegate.onValidationSucceed(validationData)

    override fun onStatusChanged(
        userStatus: UserStatus,
        eticketStatus: EticketStatus?
    ) {
        // A logged-in user whose ticketing still needs a connection triggers a status refresh.
        if (eticketStatus == EticketStatus.NEED_USER_CONNECTION && userStatus.isConnected()) {
            refreshStatus(mutableLoading)
        }
        // Contracts are cleared when the service is unavailable or the user is not enrolled, so
        // stale tickets are not shown.
        if (!isServiceEnabled() || !userStatus.isEnrolled()) {
            clearContract()
        }
        when {
            isServiceEnabled() -> loadAvailableContracts()
            // in any other case we need to notify the User about the state.
            // Consider fulfilled the case when the user has tickets.
            !isServiceEnabled() -> setServiceDown(_availableContracts.value.orEmpty().isNotEmpty())
        }
    }
}

/**
 * Toggles selection unless a validation is ongoing; a selected item starts at quantity 1 and a
 * deselected one drops to 0.
 */
internal fun PortfolioItem.changeSelectionState() {
    if (this.ongoing.get()) {
        return
    }
    this.selected.set(this.selected.get().not())
    if (this.selected.get()) {
        this.validationQuantity.set(1)
    } else {
        this.validationQuantity.set(0)
    }
}
