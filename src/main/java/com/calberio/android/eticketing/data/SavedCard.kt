/*
 * Non-null saved card model built from SavedCardResponse by toSavedCard.
 */
package com.calberio.android.eticketing.data

data class SavedCard(
    val id: String,
    val scheme: String,
    val expirationDate: String,
    val knownDigits: String
)
