package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the company operating a flight
 *
 * @property name displayed name of the company
 */
data class CompanyResponse(
    @SerializedName("name") val name: String
)
