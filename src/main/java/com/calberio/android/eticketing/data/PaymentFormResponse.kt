/*
 * Turns a Gson-parsed payment form reply into the domain PaymentForm, and a total-price reply into
 * TotalPrice. The form mapping routes htmlContent by contentType.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-argument constructor, so a reply without
 * paymentState reads as PAYMENT_FAILURE.
 */
data class PaymentFormResponse(
    @SerializedName("paymentState")
    val paymentState: PaymentState = PaymentState.PAYMENT_FAILURE,
    @SerializedName("htmlContent")
    val htmlContent: String? = null,
    @SerializedName("contentType")
    val contentType: ContentType? = null,
    @SerializedName("formUrl")
    val formUrl: String? = null,
    @SerializedName("successUrl")
    val successUrl: String? = null,
    @SerializedName("rejectedUrl")
    val rejectedUrl: String? = null,
    @SerializedName("cancelUrl")
    val cancelUrl: String? = null
) {
    /**
     * Any value other than TOKEN, null included, sends htmlContent to the form's HTML slot.
     */
    enum class ContentType {
        TOKEN,
        HTML,
        URL,
        NOT_AVAILABLE
    }
}

// With a TOKEN content type, htmlContent carries the token instead of HTML.
fun PaymentFormResponse.toPaymentForm() = PaymentForm(
    paymentState,
    htmlContent.takeIf { contentType != PaymentFormResponse.ContentType.TOKEN },
    formUrl,
    htmlContent.takeIf { contentType == PaymentFormResponse.ContentType.TOKEN },
    successUrl,
    rejectedUrl,
    cancelUrl
)

/**
 * Wraps the converted price in a TotalPrice.
 */
fun TotalPriceResponse.toTotalPrice() = TotalPrice(priceIncludingTaxes.toPriceIncludingTaxes())
