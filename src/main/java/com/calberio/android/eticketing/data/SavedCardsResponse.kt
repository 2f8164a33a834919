/*
 * Gson wrapper holding the saved-card list that toSavedCards maps.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class SavedCardsResponse(
    @SerializedName("savedCards") var savedCards: List<SavedCardResponse>
)
