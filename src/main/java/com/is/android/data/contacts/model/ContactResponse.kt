/*
 * One contact entry: label, value and type strings that Gson reads from same-named JSON keys.
 */
package com.`is`.android.data.contacts.model

import com.google.gson.annotations.SerializedName

data class ContactResponse(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: String
)
