/*
 * Holds the KYC reply as parsed by Gson and converts it into UserDocumentStatus, turning the
 * status text into a StatusKyc.
 */
package com.`is`.android.data.user.model

import com.calberio.model.authentication.data.profile.StatusKyc
import com.google.gson.annotations.SerializedName

data class KycResponse(
    @SerializedName("statusKyc") val statusKyc: String = StatusKyc.ANY.name,
    @SerializedName("needUpload") val needUpload: Boolean? = null,
    @SerializedName("uploadInfo") val uploadInfo: String? = null,
)

/**
 * valueOf needs the exact constant name, such as "VALIDATED"; any other text, such as "validated",
 * throws IllegalArgumentException.
 */
fun KycResponse.toUserDocumentStatus(): UserDocumentStatus {
    return UserDocumentStatus(
        statusKyc = StatusKyc.valueOf(this.statusKyc),
        needUpload = this.needUpload,
        uploadInfo = this.uploadInfo
    )
}
