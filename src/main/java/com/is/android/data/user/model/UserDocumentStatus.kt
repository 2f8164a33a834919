/*
 * Typed form of KycResponse, built by toUserDocumentStatus, with the status held as a StatusKyc.
 */
package com.`is`.android.data.user.model

import com.calberio.model.authentication.data.profile.StatusKyc

data class UserDocumentStatus(
    val statusKyc: StatusKyc,
    val needUpload: Boolean?,
    val uploadInfo: String?,
)
