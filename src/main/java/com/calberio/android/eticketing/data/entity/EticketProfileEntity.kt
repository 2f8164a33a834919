/*
 * Plain value holder for a ticketing profile's identity and optional email.
 */
package com.calberio.android.eticketing.data.entity

public data class EticketProfileEntity(
    val id: Long,
    val supportId: String,
    val firstName: String,
    val lastName: String,
    val email: String?
)
