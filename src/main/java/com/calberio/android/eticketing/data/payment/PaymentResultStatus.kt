/*
 * Payment outcomes. toResultState looks them up by name, so PaymentState names need matching
 * constants.
 */
package com.calberio.android.eticketing.data.payment

enum class PaymentResultStatus {
    PAYMENT_FROM_WEBVIEW,
    PAYMENT_SUCCESS,
    PAYMENT_FAILURE
}
