/*
 * Gson saved-card payload with nullable string fields, where toSavedCard turns each null into an
 * empty string.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class SavedCardResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("scheme") val scheme: String? = null,
    @SerializedName("expirationDate") val expirationDate: String? = null,
    @SerializedName("knownDigits") val knownDigits: String? = null
)
