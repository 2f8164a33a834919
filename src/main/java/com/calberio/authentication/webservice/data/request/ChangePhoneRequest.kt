/*
 * Request body that sends a phone number under the JSON key phone.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangePhoneRequest(
    @SerializedName("phone")
    val phone: String,
)
