/*
 * Pairs one page of UserJourneyResponse items with its Page data.
 */
package com.`is`.android.domain.ridesharing

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null when their keys are missing.
 */
data class UserJourneyHistoryResponse(
    @SerializedName("data")
    val data: List<UserJourneyResponse>? = null,
    @SerializedName("page")
    val page: Page? = null
)
