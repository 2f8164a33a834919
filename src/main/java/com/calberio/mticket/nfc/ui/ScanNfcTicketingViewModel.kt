package com.calberio.mticket.nfc.ui

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.android.eticketing.domain.validations.ValidationDelegate
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Reads the validation code that an NFC tag carries and hands it to the shared validation
 * delegate, as a scanned QR code would be.
 */
class ScanNfcTicketingViewModel(private val validationDelegate: ValidationDelegate) : ViewModel() {

    private val _readTagEvent = MutableLiveData<Event<String>>()
    val readTagEvent: LiveData<Event<String>> get() = _readTagEvent

    private val _readError = MutableLiveData(false)
    val readError: LiveData<Boolean> get() = _readError

    /**
     * The first text or URI record of the tag's NDEF messages is its code; a tag without one is
     * reported as unread.
     */
    fun processTag(messages: Array<Parcelable>?) {
        val code = messages.orEmpty()
            .filterIsInstance<NdefMessage>()
            .flatMap { it.records.toList() }
            .firstNotNullOfOrNull { it.readCode() }
        if (code.isNullOrBlank()) {
            _readError.value = true
        } else {
            _readError.value = false
            _readTagEvent.value = Event(code)
        }
    }

    fun retry() {
        _readError.value = false
    }

    /**
     * The screen closes right after, so the validation runs outside this view model's scope; its
     * outcome reaches the contract screens through the validation delegate.
     */
    fun doValidate(code: String) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            validationDelegate.onQRCodeResult(QrCodeResult(QrCodeResult.Type.QRCODE, code))
        }
    }

    private fun NdefRecord.readCode(): String? = when {
        tnf == NdefRecord.TNF_WELL_KNOWN && type.contentEquals(NdefRecord.RTD_TEXT) && payload.isNotEmpty() -> {
            // Text record: a status byte whose low six bits give the language code length.
            val languageLength = payload[0].toInt() and 0x3F
            val charset = if (payload[0].toInt() and 0x80 != 0) Charsets.UTF_16 else Charsets.UTF_8
            String(payload, 1 + languageLength, payload.size - 1 - languageLength, charset)
        }
        else -> toUri()?.toString()
    }
}
