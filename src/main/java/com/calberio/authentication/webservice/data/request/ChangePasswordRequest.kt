/*
 * Request body that nests ChangePasswordData under the password JSON key.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("password")
    val password: ChangePasswordData,
)
