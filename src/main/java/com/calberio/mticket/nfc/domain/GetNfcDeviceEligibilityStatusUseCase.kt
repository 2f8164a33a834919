/*
 * Treats a device as eligible only when the platform returns a default NFC adapter for the given
 * context.
 */
package com.calberio.mticket.nfc.domain

import android.content.Context
import android.nfc.NfcAdapter
import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase

class GetNfcDeviceEligibilityStatusUseCase : GetDeviceEligibilityStatusUseCase() {
    override fun invoke(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null
}
