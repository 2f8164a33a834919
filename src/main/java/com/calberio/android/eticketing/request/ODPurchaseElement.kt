/*
 * Named stop; with no SerializedName, the JSON keys follow the field names.
 */
package com.calberio.android.eticketing.request

data class ODPurchaseElement(
        private val id: String,
        private val name: String
)
