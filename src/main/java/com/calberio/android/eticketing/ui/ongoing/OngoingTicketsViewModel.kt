/*
 * Holds the state for the ongoing-tickets screen: the user's active contracts, one contract's
 * validation history, proof views, and the open-door and transfer validation flows. The active
 * contracts are loaded at construction. Fetching a contract's history also loads its remaining
 * time and starts a countdown that reloads the contract list when it ends. Both validation flows
 * go through performValidation, which sets the shared loading flag, refreshes the history on
 * success and passes errors to each flow's handler. The retry counter, the single timer and the
 * loading flag are shared by all of these paths.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.domain.GetActiveContractsUseCase
import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.MakeTransferUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.domain.contracts.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import com.calberio.android.eticketing.repositories.ValidationError
import com.calberio.android.eticketing.repositories.ValidationException
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.tryGetBoolean
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * The ContractDelegate and ValidationDelegate members are forwarded to the injected delegates, so
 * getUserId, requestValidation, onQRCodeResult and shouldRetryWhenFailed come from them.
 */
class OngoingTicketsViewModel(
    private val getActiveContracts: GetActiveContractsUseCase,
    stateDelegate: TicketingStateDelegate,
    contractDelegate: ContractDelegate,
    validationDelegate: ValidationDelegate,
    private val getValidations: GetContractValidationsHistoryUseCase,
    private val remainingTime: GetContractRemainingTimeUseCase,
    private val proofView: GetOngoingContractProofViewUseCase,
    private val validate: MakeTransferUseCase,
    private val resources: Resources
) : TicketingBaseViewModel(stateDelegate),
    ContractDelegate by contractDelegate, ValidationDelegate by validationDelegate {

    companion object

    /**
     * Limits the open-door flow to one automatic retry. It is reset to 0 on success, whenever an
     * error is shown, and when the user starts a retry from the error handler.
     */
    private var retryValidationCount: Int = 0
    /**
     * Only one countdown is kept. It is cancelled before it is replaced and again in onCleared.
     */
    private var timer: CountDownTimer? = null
    private val _ongoingTickets = MutableLiveData<List<OngoingContractItem>>()
    private val _contractValidations = MutableLiveData<List<HistoryItem>>()
    /**
     * Wrapped in Event so a proof view is delivered once to an observer rather than replayed.
     */
    private val _validationProof = MutableLiveData<Event<OngoingView>>()
    private val _openDoorValidationFailed = MutableLiveData<Event<ValidationError>>()

    val hasQrCodeUnlock: Boolean by lazy {
        resources.tryGetBoolean(R.bool.eticketing_ongoing_ticket_unlock_doors, false)
    }

    /**
     * initBase runs before the first contract fetch.
     */
    init {
        initBase()
        fetchOngoingTickets()
    }


    /**
     * Does nothing if the contract list has not loaded yet or holds no item with this id.
     * Otherwise it stores the value on the matching item and restarts the countdown for it.
     */
    private fun computeRemainingTime(contractId: Int) {
        viewModelScope.task<Long> {
            request { remainingTime(contractId) }
            success { millis ->
                _ongoingTickets.value?.firstOrNull {
                    it.id == contractId
                }?.let { contract ->
                    contract.remainingTime.set(millis)
                    setTimer(contract)
                }
            }
        }
    }

    private fun fetchOngoingTickets() {
        viewModelScope.task<List<OngoingContractItem>> {
            request { getActiveContracts() }
            success { list ->
                _ongoingTickets.value = list
            }
        }
    }

    /**
     * Only a validation that carries a gate id is passed on to onValidationSucceed.
     */
    private fun monitorValidation(request: ValidationData) {
        if (request.gateId != null) {
            onValidationSucceed(validationData = request)
        }
    }

    /**
     * Besides the shared error handling, this publishes the code of a ValidationException so the
     * screen can react to a failed door opening.
     */
    private fun notifyOpenDoorValidationError(error: Result.Error, handler: () -> Unit) {
        notifyValidationError(error, handler)
        if (error.exception is ValidationException) {
            _openDoorValidationFailed.value = Event(error.exception.code)
        }
    }

    fun onScanResult(scannedQRCode: QrCodeResult, isOpenDoor: Boolean) {
        viewModelScope.launch {
            onQRCodeResult(scannedQRCode, isOpenDoor)
        }
    }

    private fun notifyTransferValidationError(error: Result.Error, handler: () -> Unit) {
        notifyValidationError(error, handler)
    }

    /**
     * Clears the loading flag and the retry counter before the server error is shown as a
     * dismissable error with the given retry handler.
     */
    private fun notifyValidationError(error: Result.Error, handler: () -> Unit) {
        mutableLoading.value = false
        retryValidationCount = 0
        processServerError(error, handler) {
            setDismissableError(it)
        }
    }

    private suspend fun onOpenDoorValidationFailed(
        data: ValidationData,
        error: Result.Error,
        handler: () -> Unit
    ) {
        // A Success result carries the data to retry with, and the !! requires that data to be
        // non-null. An Error result shows the original validation error instead.
        shouldRetryWhenFailed(data).let {
            when (it) {
                is Result.Success -> {
                    performOpenDoorValidation(it.data!!)
                }
                is Result.Error -> {
                    notifyOpenDoorValidationError(error, handler)
                }
            }
        }
    }

    /**
     * Status changes are ignored on this screen.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
    }

    private fun setTimer(contract: OngoingContractItem) {
        timer?.cancel()
        val remaining = contract.remainingTime.get()
        // A remaining value of zero or less reloads the list at once instead of starting a
        // countdown.
        if (remaining <= 0) {
            fetchOngoingTickets()
            return
        }
        // The stored value is treated as whole seconds. For example, 90 gives a 90000 ms timer
        // that ticks every second and lowers the value 90, 89 and so on, floored at 0. The
        // contract list is reloaded when the timer finishes.
        timer = object : CountDownTimer(remaining * 1000, 1000) {
            override fun onFinish() {
                fetchOngoingTickets()
            }

            override fun onTick(millisUntilFinished: Long) {
                contract.remainingTime.set(max(contract.remainingTime.get() - 1, 0L))
            }
        }.apply {
            start()
        }
    }

    fun doRequestValidation(
        isOnline: Boolean,
        offlineAllowed: Boolean,
        contract: ValidationContract
    ) {
        // If there is no user id, no validation is requested.
        getUserId()?.let { userId ->
            viewModelScope.launch {
                requestValidation(userId, isOnline, offlineAllowed, contract)
            }
        }
    }

    /**
     * Because the remaining time is recomputed here, each history fetch restarts the countdown,
     * including the fetch after every successful validation.
     */
    fun fetchValidations(contractId: Int) {
        computeRemainingTime(contractId)
        viewModelScope.task<List<HistoryItem>> {
            request { getValidations(contractId) }
            success { list ->
                _contractValidations.value = list
            }
        }
    }

    fun requestViewProof(contractId: Int) {
        viewModelScope.task<OngoingView> {
            request { proofView(contractId) }
            success { view ->
                _validationProof.value = Event(view)
            }
        }
    }

    val contractValidations: LiveData<List<HistoryItem>>
        get() = _contractValidations

    val validationProof: LiveData<Event<OngoingView>>
        get() = _validationProof

    val ongoingTickets: LiveData<List<OngoingContractItem>>
        get() = _ongoingTickets

    val openDoorValidationFailed: LiveData<Event<ValidationError>>
        get() = _openDoorValidationFailed

    /**
     * On the first error the counter goes from 0 to 1, and onOpenDoorValidationFailed may run this
     * method again with retry data. A second error, with the counter at 1, goes straight to the
     * error notification. The user's retry handler resets the counter, so a manual retry gets its
     * own automatic retry.
     */
    fun performOpenDoorValidation(validationData: ValidationData) {
        performValidation(
            data = validationData,
            onSuccess = {
                retryValidationCount = 0
                monitorValidation(request = validationData)
            },
            onError = {
                val handler = {
                    retryValidationCount = 0
                    performOpenDoorValidation(validationData = validationData)
                }
                if (retryValidationCount < 1) {
                    // The counter is raised before the retry so that a failure in the retried call
                    // is not retried again.
                    retryValidationCount++
                    onOpenDoorValidationFailed(data = validationData, error = it, handler = handler)
                } else {
                    notifyOpenDoorValidationError(error = it, handler)
                }
            }
        )
    }

    fun performTransferValidation(validationData: ValidationData) {
        // The transfer flow has no automatic retry. Every error is shown at once with a handler
        // that reruns the same data.
        performValidation(
            data = validationData,
            onError = {
                notifyTransferValidationError(error = it) {
                    performTransferValidation(validationData)
                }
            }
        )
    }

    private fun performValidation(
        data: ValidationData,
        onSuccess: suspend () -> Unit = {},
        onError: suspend (Result.Error) -> Unit
    ) {
        // The loading flag is set before the request starts. The success branch clears it, and on
        // errors it is cleared only when notifyValidationError runs. During an automatic open-door
        // retry it stays set.
        mutableLoading.value = true
        viewModelScope.task<Unit> {
            request {
                // The offline-validation setting is read from resources on every call.
                validate(
                    data = data, resources.getBoolean(R.bool.has_offline_validation)
                )
            }
            success {
                // The history is refreshed before the loading flag is cleared and before the
                // caller's onSuccess runs.
                fetchValidations(data.contractId)
                mutableLoading.value = false
                onSuccess()
            }
            error {
                onError(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the timer stops ticks and reloads from firing after the ViewModel is cleared.
        timer?.cancel()
    }
}
