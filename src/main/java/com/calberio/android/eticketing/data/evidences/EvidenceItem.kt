/*
 * Models an evidence row as either a missing item still to be uploaded or an uploaded item
 * carrying a status and validity dates. Callers can read uploadEnabled the same way on both
 * variants to decide whether an upload is offered. Only MissingEvidenceItem is Parcelable.
 */
package com.calberio.android.eticketing.data.evidences

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class EvidenceItem {

    abstract val id: String
    abstract val name: String
    abstract val comment: String?
    abstract val uploadEnabled: Boolean

    @Parcelize
    data class MissingEvidenceItem(
        override val id: String,
        override val name: String,
        override val comment: String?,
        override val uploadEnabled: Boolean = true
    ) : EvidenceItem(), Parcelable

    data class UploadedEvidenceItem(
        override val id: String,
        override val name: String,
        override val comment: String?,
        val internalId: Int,
        val status: Status,
        val description: String,
        val creation: Date?,
        val expiration: Date?
    ) : EvidenceItem() {
        // Upload is allowed again when the evidence was refused, has an unknown status or has expired
        override val uploadEnabled: Boolean
            get() = listOf(Status.UNKNOWN, Status.REFUSED).contains(status) || isExpired

        /**
         * Compared with the current time on every read, so the result can flip while the object
         * lives; a null expiration never expires.
         */
        val isExpired: Boolean get() = expiration != null && expiration < Date()

        enum class Status { REFUSED, UNKNOWN, VALIDATED, WAITING }
    }
}
