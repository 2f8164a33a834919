/*
 * Holds a user's id, default validation duration and optional external token.
 */
package com.calberio.android.eticketing.data.entity

public data class EticketUserEntity(
    val id: Int,
    val defaultValidationDuration: Int,
    val externalAccessToken: String?
)
