package com.calberio.feature.interop.instantbase

/**
 * Runs the action that a scanned QR code stands for.
 */
interface QRCodeManager {
    fun getQRCodeAction(code: String)
}
