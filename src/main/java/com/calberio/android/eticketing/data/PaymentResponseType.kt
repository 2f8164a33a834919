/*
 * Kinds of payment response: HTML, URL or UNKNOWN.
 */
package com.calberio.android.eticketing.data

enum class PaymentResponseType {
	HTML,
	URL,
	UNKNOWN
}
