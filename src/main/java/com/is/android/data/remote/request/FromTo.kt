/*
 * Wraps a single place id as a nested JSON object.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class FromTo(
    @SerializedName("id") var id: String? = null,
)
