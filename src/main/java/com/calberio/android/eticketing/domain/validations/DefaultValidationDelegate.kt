/*
 * Coordinates ticket validation and open-door flows between a screen and use cases, publishing
 * each outcome as a one-shot Event on a LiveData. The caller first calls requestValidation or
 * requestOpenDoor, which store the chosen contract and emit a request state naming the gesture
 * type to perform. The scanner's result then goes to onQRCodeResult, which sends QR payloads to
 * performValidation or performOpenDoor. Both format the raw data with their gesture, parse it into
 * a tag id and call buildValidation with the stored contract's id and quantity. The stored
 * contract is shared state that setValidationError clears, and without it the perform methods
 * return without emitting anything.
 */
package com.calberio.android.eticketing.domain.validations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.data.ValidationGesture.Type
import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.domain.onError
import com.calberio.core.utilities.result.onSuccess
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.NoPositionException
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events.TICKETING_AUTHORIZATION
import com.calberio.sdktagmanager.events.Events.TICKETING_CHECK
import com.calberio.sdktagmanager.events.Events.TICKETING_OPEN_DOORS
import com.calberio.sdktagmanager.events.Events.TICKET_NAME
import com.calberio.sdktagmanager.events.Events.TICKET_QUANTITY
import com.calberio.sdktagmanager.trackbuilder.extras

data class DefaultValidationDelegate(
    private val buildValidation: ProvideValidationDataUseCase,
    private val parse: ValidationActParser,
    private val validationGesture: ValidationGesture,
    private val openDoorGesture: ValidationGesture,
    private val hasOfflineValidations: HasOfflineValidationsUseCase,
    private val sdkTagManager: SDKTagManager,
) : ValidationDelegate {

    /**
     * Set by requestValidation and requestOpenDoor, read by both perform methods; null means no
     * request is pending.
     */
    private var _validationContract: ValidationContract? = null

    /**
     * Every write uses the value setter, which LiveData requires on the main thread, so the
     * suspend methods here must be called from a main-thread coroutine.
     */
    private val _validationState = MutableLiveData<Event<ValidationState>>()
    override val validationState: LiveData<Event<ValidationState>> get() = _validationState

    override val validationContract: ValidationContract? get() = _validationContract

    /**
     * A cancelled scan does nothing and keeps the stored contract. A blank value gives the
     * invalid-tag message, and any type other than QRCODE gives the default service-down message.
     * Each of these error paths also clears the contract.
     */
    override suspend fun onQRCodeResult(scannedQrCode: QrCodeResult, isOpenDoor: Boolean) {
        if (scannedQrCode.type != QrCodeResult.Type.CANCELLED) {
            val data = scannedQrCode.value
            if (data.isNullOrBlank()) {
                setValidationError(EticketMessage(message = R.string.mTicket_error_tag_invalid))
            } else if (scannedQrCode.type == QrCodeResult.Type.QRCODE) {
                if (isOpenDoor) {
                    performOpenDoor(data, scannedQrCode.isHandwritten)
                } else {
                    performValidation(data, scannedQrCode.isHandwritten)
                }
            } else if (scannedQrCode.type == QrCodeResult.Type.MISSING_PERMISSION) {
                // The scanned value is sent as the ticket name before the error is emitted.
                sdkTagManager.track {
                    mixpanel(TICKETING_AUTHORIZATION.value) {
                        extras = extras(TICKET_NAME.value to scannedQrCode.value)
                    }
                }
                setValidationError()
            } else {
                setValidationError()
            }
        }
    }

    /**
     *  Perform Validation of product
     */
    override suspend fun performValidation(data: String, handwritten: Boolean) {
        // Without a prior requestValidation this returns before tracking, so a stray scan changes
        // no state.
        val item = validationContract ?: return
        // Tracking runs before the use case, so the check is recorded even when validation then
        // fails.
        sdkTagManager.track(TICKETING_CHECK.value) {
            mixpanel {
                extras = extras(
                    TICKET_NAME.value to item.name,
                    TICKET_QUANTITY.value to item.quantity,
                )
            }
        }
        // Errors are not reported here
        buildValidation(
            contractId = item.id,
            number = item.quantity,
            qrCodeTagId = parse(validationGesture.format(data)),
            isHandwritten = handwritten
        ).onSuccess { actual ->
            _validationState.value = Event(ValidationState(validationSuccess = actual))
        }
    }

    /**
     * Perform the open-door action for the current product
     */
    private suspend fun performOpenDoor(data: String, handwritten: Boolean) {
        // Mirrors performValidation but formats with openDoorGesture, skips tracking and reports
        // one kind of failure.
        val item = validationContract ?: return
        buildValidation(
            contractId = item.id,
            number = item.quantity,
            qrCodeTagId = parse(openDoorGesture.format(data)),
            isHandwritten = handwritten
        ).onSuccess { actual ->
            _validationState.value = Event(ValidationState(openDoorSuccess = actual))
        }.onError { y ->
            if (y is NoPositionException) {
                // Only NoPositionException produces a message; other failures emit nothing and
                // keep the stored contract.
                val error = EticketMessage(
                    title = R.string.mTicket_position_needed_title,
                    message = R.string.mTicket_position_needed_description,
                    buttonRes = com.calberio.core.R.string.close
                )
                _validationState.value = Event(ValidationState(error = error))
            }
        }
    }

    /**
     * Unlike requestValidation there is no online or offline check, and the emitted request is
     * always OPENDOOR rather than a gesture's own type.
     */
    override fun requestOpenDoor(item: ValidationContract) {
        sdkTagManager.track {
            mixpanel(TICKETING_OPEN_DOORS.value) {
                extras = extras(
                    TICKET_NAME.value to item.name,
                    TICKET_QUANTITY.value to item.quantity,
                )
            }
        }
        _validationContract = item
        _validationState.value = Event(ValidationState(request = Type.OPENDOOR))
    }

    /**
     * Allow to confirm product validation
     */
    override suspend fun requestValidation(
        userId: Int,
        isOnline: Boolean,
        offlineAllowed: Boolean,
        item: ValidationContract
    ) {
        // check if offline validation requested and if we are online
        if (!isOnline) {
            // Offline with a product that forbids it: the request is refused before the offline
            // history is checked.
            if (!offlineAllowed) {
                _validationState.value = Event(
                    ValidationState(
                        error = EticketMessage(
                            message = R.string.mTicket_validation_offline_product_not_allowed_alert,
                        )
                    )
                )
                return
            }

            // Retrieve if current user has already performed offline validation, an error counts as yes
            val result = hasOfflineValidations(userId)
            // Any result that is not an Error is cast to Success, so another Result subtype would
            // throw ClassCastException here.
            val hasPerformedOfflineValidation = when (result) {
                is Result.Error -> true
                else -> (result as Result.Success).data
            }

            // then check if user has performed offline validation
            if (hasPerformedOfflineValidation) {
                // Refusal returns before the contract is stored, so any earlier contract stays in
                // place.
                _validationState.value = Event(
                    ValidationState(
                        error = EticketMessage(
                            title = R.string.mTicket_validation_offline_forbidden_alert_title,
                            message = R.string.mTicket_validation_offline_forbidden_alert_message,
                        )
                    )
                )
                return
            }
        }
        // Reached when online, or when offline is allowed and no earlier offline validation is
        // found.
        _validationContract = item
        _validationState.value = Event(ValidationState(request = validationGesture.type))
    }

    /**
     * With no argument the service-down message is used; the contract is cleared so a later scan
     * is ignored until a new request.
     */
    private fun setValidationError(error: EticketMessage? = null) {
        _validationState.value =
            Event(
                ValidationState(
                    error = error ?: EticketMessage(message = R.string.mticket_service_down)
                )
            )
        _validationContract = null
    }

    /**
     * Each emission in this class sets exactly one field, so observers can tell the outcome by
     * which field is non-null.
     */
    data class ValidationState(
        val request: Type? = null,
        val validationSuccess: ValidationData? = null,
        val openDoorSuccess: ValidationData? = null,
        val error: EticketMessage? = null,
    )

}
