/*
 * Immutable payment form that Android can parcel; writeToParcel and the private parcel constructor
 * must keep the same field order.
 */
package com.calberio.android.eticketing.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentForm(
    val paymentState: PaymentState,
    val htmlContent: String?,
    val formUrl: String?,
    val token: String?,
    val successUrl: String?,
    val rejectedUrl: String?,
    val cancelUrl: String?
) : Parcelable {

    /**
     * HTML wins when both are set, and empty strings count as missing, so htmlContent "" with
     * formUrl "u" gives URL.
     */
    val mode: PaymentResponseType get() = when {
        !htmlContent.isNullOrEmpty() -> PaymentResponseType.HTML
        !formUrl.isNullOrEmpty() -> PaymentResponseType.URL
        else -> PaymentResponseType.UNKNOWN
    }

    /**
     * Reads back the fields in writeToParcel's order; paymentState travels as its enum name, so a
     * null or unknown name throws.
     */
    private constructor(parcel: Parcel) : this(
        paymentState = PaymentState.valueOf(parcel.readString()!!),
        htmlContent = parcel.readString(),
        formUrl = parcel.readString(),
        token = parcel.readString(),
        successUrl = parcel.readString(),
        rejectedUrl = parcel.readString(),
        cancelUrl = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentState.name)
        writeString(htmlContent)
        writeString(formUrl)
        writeString(token)
        writeString(successUrl)
        writeString(rejectedUrl)
        writeString(cancelUrl)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's parcel machinery
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<PaymentForm> {
        override fun createFromParcel(parcel: Parcel): PaymentForm        = PaymentForm(parcel)
        override fun newArray(size: Int): Array<PaymentForm?>             = arrayOfNulls(size)
    }
}
