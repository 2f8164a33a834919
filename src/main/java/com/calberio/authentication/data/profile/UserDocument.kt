package com.calberio.authentication.data.profile

import com.calberio.model.payment.Iban
import com.calberio.model.payment.PaymentDocument
import com.calberio.model.payment.PaymentDocumentStatus
import com.calberio.model.payment.PaymentDocumentType

/**
 * A row of the profile's documents: the IBAN and the identity proof, each either still to give
 * (empty) or given with its check status.
 */
sealed class UserDocument {
    object EmptyIban : UserDocument()

    object EmptyIdentityProof : UserDocument()

    data class Iban(val id: String, val iban: String?) : UserDocument()

    data class IdentityProof(val id: String, val status: PaymentDocumentStatus) : UserDocument()
}

/**
 * A document of status EMPTY becomes the empty row of its type.
 */
fun PaymentDocument.toUserDocument(): UserDocument = when (type) {
    PaymentDocumentType.IBAN ->
        if (status == PaymentDocumentStatus.EMPTY) UserDocument.EmptyIban
        else UserDocument.Iban(id, (this as? Iban)?.iban)
    PaymentDocumentType.IDENTITY_PROOF ->
        if (status == PaymentDocumentStatus.EMPTY) UserDocument.EmptyIdentityProof
        else UserDocument.IdentityProof(id, status)
}
