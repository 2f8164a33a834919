/*
 * Scan outcome holding a type, an optional scanned value and a handwritten flag that defaults to
 * false.
 */
package com.calberio.core.feature.recognizer

class QrCodeResult(val type: Type, val value: String?, val isHandwritten: Boolean = false,) {
    enum class Type {
        QRCODE,
        MISSING_PERMISSION,
        UNKNOWN,
        CANCELLED
    }
}
