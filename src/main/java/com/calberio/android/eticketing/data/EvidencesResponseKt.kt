/*
 * Converts raw evidence entries into Evidence objects. An entry that cannot be converted is
 * skipped, and the rest of the list still converts.
 */
package com.calberio.android.eticketing.data

import com.calberio.log.Timber

fun List<EvidenceResponse>.toProductEvidence(): List<Evidence> =
    mapNotNull {
        // Any !! on a missing id, typeId, name or description throws. The outer catch logs it and
        // yields null, which mapNotNull drops. Comment and both dates may stay null.
        try {
            Evidence(
                id = it.id!!,
                typeId = it.typeId!!,
                name = it.name!!,
                description = it.description!!,
                status = try {
                    // A missing status, or one that matches no constant, keeps the entry as
                    // UNKNOWN. valueOf is case-sensitive.
                    Evidence.Status.valueOf(it.status!!)
                } catch (e: Throwable) {
                    Evidence.Status.UNKNOWN
                },
                comment = it.comment,
                creation = it.creationDate,
                expiration = it.expirationDate,
            )
        } catch (e: Exception) {
            // The class name is the message and the raw entry is the argument.
            Timber.w(e, EvidenceResponse::class.simpleName ?: "Unknown", it)
            null
        }
    }
