/*
 * Holds the state of one contract's detail screen. On creation it loads all contracts and keeps
 * the one whose id came from the saved arguments, or sets an error flag if loading failed. The
 * user picks a validation count between 1 and the contract's remaining tickets.
 * doRequestValidation wraps that count into a ValidationContract and passes it to the delegated
 * requestValidation. validateTicket runs the validation use case and publishes loading, success or
 * error into validateTicketState, and QR scan results go to the delegate inside viewModelScope.
 */
package com.calberio.android.eticketing.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.domain.ValidateContractUseCase
import com.calberio.android.eticketing.domain.contracts.GetContractsUseCase
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ContractDetailsViewModel(
    ticketingStateDelegate: TicketingStateDelegate,
    private val validationDelegate: ValidationDelegate,
    private val handle: SavedStateHandle,
    private val getContracts: GetContractsUseCase,
    private val validate: ValidateContractUseCase,
    private val ongoingView: GetOngoingTicketsViewUseCase,
    val nfcSDK: NfcSDK?
) : TicketingBaseViewModel(ticketingStateDelegate),
    ValidationDelegate by validationDelegate {

    /**
     * Read once, on first access. A missing argument becomes 0, so contract stays null unless some
     * contract has id 0.
     */
    private val id: Int by lazy { handle["argContractId"] ?: 0 }

    val state = MutableStateFlow(ContractDetailsState())

    val validateTicketState = MutableStateFlow(ValidateTicketState())
    val validationQuantity = MutableStateFlow(1)

    init {
        viewModelScope.launch {
            // A successful load with no matching id yields a state with neither a contract nor an
            // error.
            state.value = when (val dataContracts = getContracts(false)) {
                is Result.Success -> ContractDetailsState(contract = dataContracts.data.firstOrNull { it.id == id })
                is Result.Error -> ContractDetailsState(error = true)
            }
        }
    }

    fun validateTicket(data: ValidationData, enableOffline: Boolean) {
        viewModelScope.launch {
            validateTicketState.value = ValidateTicketState(loading = true)
            // Each run first resets the state to loading. processServerError gets a callback that
            // repeats this same call and another that stores its message as the error.
            when (val validation = validate(data, enableOffline)) {
                is Result.Success -> validateTicketState.value =
                    ValidateTicketState(success = data.contractId to data.qrCodeTagId)
                is Result.Error -> processServerError(validation,
                    { validateTicket(data, enableOffline) },
                    { message ->
                        validateTicketState.value = ValidateTicketState(error = message)
                    })
            }
        }
    }

    /**
     * Quantity rises only while below remainingTickets; with 3 remaining it goes 1, 2, 3 and then
     * stops. Before the contract loads, this does nothing.
     */
    fun addQuantity() {
        state.value.contract?.let {
            if (validationQuantity.value < it.remainingTickets) {
                validationQuantity.value += 1
            }
        }
    }

    fun doRequestValidation(
        isOnline: Boolean,
        offlineAllowed: Boolean,
        contract: PortfolioItem
    ) {
        // Without a user id nothing is launched. This local id shadows the contract id property.
        val id = getUserId() ?: return
        val contractToValidate = ValidationContract(
            contract.id,
            validationQuantity.value,
            contract.name,
            contract.validationMethod
        )

        viewModelScope.launch {
            requestValidation(id, isOnline, offlineAllowed, contractToValidate)
        }
    }


    fun onScanResult(scannedQRCode: QrCodeResult) {
        viewModelScope.launch {
            onQRCodeResult(scannedQRCode)
        }
    }

    /**
     * Quantity never drops below 1.
     */
    fun removeQuantity() {
        if (validationQuantity.value > 1) {
            validationQuantity.value -= 1
        }
    }

    fun ongoing(contractId: Int, token: String?): OngoingView = ongoingView(contractId, token)


    /**
     * Status changes are ignored here.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        //no op
    }

    data class ContractDetailsState(
        val contract: PortfolioItem? = null,
        val error: Boolean = false
    )

    /**
     * success holds the contractId and qrCodeTagId of the validated data.
     */
    data class ValidateTicketState(
        val loading: Boolean = false,
        val success: Pair<Int, String>? = null,
        val error: EticketMessage? = null
    )
}
