package com.calberio.model.payment

/**
 * A document of the user's payment file (IBAN, identity proof), with its validation status.
 */
abstract class PaymentDocument(
    open val id: String,
    open val type: PaymentDocumentType,
    open val status: PaymentDocumentStatus
)

enum class PaymentDocumentType {
    IBAN, IDENTITY_PROOF
}

enum class PaymentDocumentStatus {
    OK, PENDING, REFUSED, EMPTY
}
