/*
 * Converts Evidence and ProductEvidence records into EvidenceItem variants and extracts the ids of
 * uploads that are still valid. The file annotation fixes the Java class name that holds these
 * top-level functions.
 */
@file:JvmName("EvidenceItemKt")

package com.calberio.android.eticketing.data.evidences

import com.calberio.android.eticketing.data.Evidence
import com.calberio.android.eticketing.data.ProductEvidence

/**
 * The when is used as an expression, so adding an Evidence.Status constant stops compilation here
 * until it is mapped.
 */
fun Evidence.Status.toProofItemStatus(): EvidenceItem.UploadedEvidenceItem.Status {
    return when (this) {
        Evidence.Status.REFUSED -> EvidenceItem.UploadedEvidenceItem.Status.REFUSED
        Evidence.Status.UNKNOWN -> EvidenceItem.UploadedEvidenceItem.Status.UNKNOWN
        Evidence.Status.VALIDATED -> EvidenceItem.UploadedEvidenceItem.Status.VALIDATED
        Evidence.Status.WAITING -> EvidenceItem.UploadedEvidenceItem.Status.WAITING
    }
}

/**
 * A validated item whose expiration has passed is dropped, and an empty list yields an empty list.
 */
fun List<EvidenceItem.UploadedEvidenceItem>.keepOnlyValidated(): List<String> =
    this.filter { it.status == EvidenceItem.UploadedEvidenceItem.Status.VALIDATED && !it.isExpired }
        .map(EvidenceItem.UploadedEvidenceItem::id)

/**
 * uploadEnabled is left at its default of true.
 */
fun ProductEvidence.toMissingEvidenceItem(): EvidenceItem.MissingEvidenceItem = EvidenceItem.MissingEvidenceItem(
    id = this.id,
    name = this.name,
    comment = this.comment
)

/**
 * id takes typeId while the record's own id goes to internalId, so keepOnlyValidated returns type
 * ids.
 */
fun List<Evidence>.toEvidenceItems(): List<EvidenceItem.UploadedEvidenceItem> =
    this.map { evidence ->
        EvidenceItem.UploadedEvidenceItem(
            id = evidence.typeId,
            name = evidence.name,
            comment = evidence.comment,
            internalId = evidence.id,
            status = evidence.status.toProofItemStatus(),
            description = evidence.description,
            creation = evidence.creation,
            expiration = evidence.expiration
        )
    }
