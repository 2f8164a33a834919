/*
 * Billing address whose display text falls back to the name alone when address details are
 * incomplete.
 */
package com.calberio.android.eticketing.data.payment

import com.calberio.model.authentication.data.user.UserAdress

data class BillingAdress(
    private val name: String,
    private val address: UserAdress?
) {
    /**
     * A null address or any null or empty street, postal code or city makes this false.
     */
    val isValid: Boolean
        get() = !address?.address.isNullOrEmpty() && !address?.postalCode.isNullOrEmpty() && !address?.city.isNullOrEmpty()

    val formatted: String
        get() {
            // For example, name "A", street "1 Rue X", postal code "75001" and city "Paris" give
            // three lines: "A", "1 Rue X", "75001 Paris".
            return if (isValid) {
                "$name\n${address?.address}\n${address?.postalCode} ${address?.city}"
            } else {
                name
            }
        }
}
