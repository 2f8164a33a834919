/*
 * Copies a TicketingProfile field by field into an EticketProfileEntity; this file defines no
 * conversion back.
 */
@file:JvmName("EticketProfileEntityKt")

package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.TicketingProfile

public fun TicketingProfile.toEntity(): EticketProfileEntity =
    EticketProfileEntity(this.id, this.supportId, this.firstName, this.lastName, this.email)
