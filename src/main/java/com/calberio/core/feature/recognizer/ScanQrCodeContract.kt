/*
 * Starts the barcode scanning screen, found by class name, with extras taken from a QrCodeData
 * request. It then maps the code and intent that screen returns to a QrCodeResult. The extra keys
 * here must match those the screen reads and writes.
 */
package com.calberio.core.feature.recognizer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.calberio.core.util.getActivityWithName

class ScanQrCodeContract : ActivityResultContract<QrCodeData, QrCodeResult>() {

    override fun createIntent(context: Context, data: QrCodeData) : Intent {
        return Intent(context, getActivityWithName("com.calberio.feature.barcode.BarcodeScanningActivity")).apply {
            putExtraFrom(this, data)
        }
    }

    private fun putExtraFrom(intent: Intent, data: QrCodeData) {
        if(data is QrCodeData.Default) {
            // A Default with a null information fragment adds no extras at all; one with a value
            // also turns on handwritten entry.
            data.informationFragment?.let {
                intent.putExtra("INTENT_INFORMATION_FRAGMENT", it)
                intent.putExtra("BARCODE_HANDWRITTEN_QRCODE", true)
            }
        } else if (data is QrCodeData.ValidTicket) {
            intent.putExtra("BARCODE_TITLE", data.title)
            intent.putExtra("BARCODE_SUB_TITLE", data.subTitle)
            intent.putExtra("BARCODE_HANDWRITTEN_QRCODE", data.allowHandwritten)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : QrCodeResult {
        val result = when (resultCode) {
            Activity.RESULT_OK -> {
                // If the intent is missing, the value is null and the handwritten flag is false,
                // rather than the call failing.
                QrCodeResult(QrCodeResult.Type.QRCODE,  intent?.getStringExtra("BARCODE_OBJECT"), intent?.getBooleanExtra("ACTIVITY_RESULT_HANDWRITTEN", false) ?: false )
            }
            Activity.RESULT_CANCELED -> {
                QrCodeResult(QrCodeResult.Type.CANCELLED,  null, false)
            }
            // Result code 2 is reported as MISSING_PERMISSION and still carries any BARCODE_OBJECT
            // string.
            2 -> {
                QrCodeResult(QrCodeResult.Type.MISSING_PERMISSION, intent?.getStringExtra("BARCODE_OBJECT"), false)
            }
            else -> {
                // Any other code yields UNKNOWN with no value, and the handwritten flag takes its
                // default of false.
                QrCodeResult(QrCodeResult.Type.UNKNOWN,  null)
            }
        }

        return result
    }
}
