/*
 * User model; only externalAccessToken may be null.
 */
package com.calberio.android.eticketing.data

data class EticketUser(
    val id: Int,
    val defaultValidationDuration: Int,
    val externalAccessToken: String?,
)
