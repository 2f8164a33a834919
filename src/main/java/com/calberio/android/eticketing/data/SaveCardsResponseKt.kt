/*
 * Converts saved-card payloads into SavedCard values, replacing each null field with an empty
 * string.
 */
package com.calberio.android.eticketing.data

fun SavedCardResponse.toSavedCard(): SavedCard = SavedCard(
    id = id ?: "",
    scheme = scheme ?: "",
    expirationDate = expirationDate ?: "",
    knownDigits = knownDigits ?: ""
)

/**
 * Keeps the list's order and size.
 */
fun SavedCardsResponse.toSavedCards(): List<SavedCard> = savedCards.map(SavedCardResponse::toSavedCard)
