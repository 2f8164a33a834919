/*
 * Gson model of a user's KYC document state. Every field is nullable, so absent JSON keys read as
 * null.
 */
package com.calberio.authentication.webservice.data.profile

import com.google.gson.annotations.SerializedName

data class UserDocumentResponse(
    @SerializedName("statusKyc")
    val statusKyc: String? = null,
    @SerializedName("needUpload")
    val needUpload: Boolean? = null,
    @SerializedName("uploadInfo")
    val uploadInfo: String? = null,
)
