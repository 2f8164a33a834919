/*
 * Gson-mapped caretaker name and phone, both mutable and null unless set.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class CaretakerInfo(
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
)
