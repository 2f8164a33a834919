/*
 * Raw id and name pair parsed by Gson; toODElement rejects it if either is null.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ODResponseElement(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "name") val name: String? = null
)
