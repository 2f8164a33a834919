package com.calberio.authentication.webservice.data.profile

import com.calberio.model.authentication.data.profile.StatusKyc
import com.calberio.model.authentication.data.profile.UserDocumentStatus

/**
 * An absent or unknown status reads as ANY.
 */
fun UserDocumentResponse.toUserDocumentStatusModel(): UserDocumentStatus = UserDocumentStatus(
    statusKyc = StatusKyc.values().firstOrNull { it.name == statusKyc } ?: StatusKyc.ANY,
    needUpload = needUpload,
    uploadInfo = uploadInfo,
)
