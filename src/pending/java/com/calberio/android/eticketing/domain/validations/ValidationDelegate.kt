package com.calberio.android.eticketing.domain.validations

import androidx.lifecycle.LiveData
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.sdk.result.Event

/**
 * Exposes a single validation state stream so a screen can react to scan, request and door-opening
 * outcomes as one-shot events.
 */
interface ValidationDelegate {
    val validationContract: ValidationContract?

    val validationState: LiveData<Event<DefaultValidationDelegate.ValidationState>>
    /**
     * Send a request to check the scanned QR Code
     */
    suspend fun requestValidation(userId: Int, isOnline: Boolean, offlineAllowed: Boolean, item: ValidationContract)

    /**
     * Defaults to a plain scan; pass true when the scanned code should open a door.
     */
    suspend fun onQRCodeResult(scannedQrCode: QrCodeResult, isOpenDoor: Boolean = false)

    fun requestOpenDoor(item: ValidationContract)

    /**
     * handwritten marks data entered by hand rather than read from a scan.
     */
    suspend fun performValidation(data: String, handwritten: Boolean)
}
