/*
 * Verification required for a validation, derived by toVerificationType.
 */
package com.calberio.android.eticketing.data

enum class VerificationType {
    QRCODE,
    NONE
}
