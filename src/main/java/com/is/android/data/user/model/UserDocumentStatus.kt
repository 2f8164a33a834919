package com.`is`.android.data.user.model

/**
 * Unlike KycResponse, statusKyc here is already a parsed enum; the upload fields stay nullable.
 */
data class UserDocumentStatus(
    val statusKyc: StatusKyc,
    val needUpload: Boolean?,
    val uploadInfo: String?,
)
