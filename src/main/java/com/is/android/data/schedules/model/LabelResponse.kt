package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a label of a flight's origin or destination
 *
 * @property label displayed label
 */
data class LabelResponse(
    @SerializedName("label") val label: String
)
