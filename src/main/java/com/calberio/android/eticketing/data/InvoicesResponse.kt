/*
 * Wraps the "invoices" array in a mutable, nullable property that Gson fills in.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

class InvoicesResponse {
    @SerializedName("invoices")
    var invoices: List<InvoiceResponse>? = null

    /**
     * On a null list, Kotlin's nullable hashCode returns 0, so this call does not throw.
     */
    override fun hashCode(): Int {
        return invoices.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoicesResponse) return false

        if (invoices != other.invoices) return false

        return true
    }

    override fun toString(): String {
        return "InvoicesResponse(invoices=$invoices)"
    }
}
