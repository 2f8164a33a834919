/*
 * Converts a profile payload into a TicketingProfile.
 */
package com.calberio.android.eticketing.data

/**
 * A null id throws, and a null defaultProfile gives isEditable false.
 */
fun ProfileResponse.toTicketingProfile() = TicketingProfile(
    id = this.id!!,
    supportId = this.supportId ?: this.id.toString(),
    firstName = this.firstName ?: "",
    lastName = this.lastName ?: "",
    email = this.email,
    isEditable = this.defaultProfile == false
)
