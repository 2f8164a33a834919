/*
 * Points to a stored card by id, with optional expiry, digits and scheme.
 */
package com.calberio.android.eticketing.request

data class SavedCardRequest(
        private val id: String,
        private val expirationDate: String?,
        private val lastTwoDigits: String?,
        private val scheme: String?
)
