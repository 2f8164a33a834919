/*
 * Body for uploading evidences: Gson writes each private field under its SerializedName key, one
 * object per evidence holding its type, optional product, file name and binary content as a
 * string.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

data class EvidencesRequest(
        @SerializedName("evidences")
        private val evidences: List<EvidenceRequest>
) {
    data class EvidenceRequest(
        @SerializedName("typeId")
        private val typeId: String,
        @SerializedName("productId")
        private val productId: String?,
        @SerializedName("filename")
        private val filename: String,
        @SerializedName("binary")
        private val binary: String
)
}
