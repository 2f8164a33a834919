/*
 * Pairs a KYC status with an optional upload flag and upload info.
 */
package com.calberio.model.authentication.data.profile

data class UserDocumentStatus(val statusKyc: StatusKyc, private val needUpload: Boolean?, private val uploadInfo: String?)
