/*
 * Payment outcome states; PAYMENT_FAILURE is the default for a form reply that omits its state.
 */
package com.calberio.android.eticketing.data

enum class PaymentState {
	PAYMENT_FROM_WEBVIEW,
	PAYMENT_SUCCESS,
	PAYMENT_FAILURE;
}
