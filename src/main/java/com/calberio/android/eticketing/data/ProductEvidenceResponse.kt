/*
 * Gson maps a JSON evidence entry onto these nullable fields; a missing key leaves its field null.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ProductEvidenceResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("required")
    val required: Boolean? = null
)
