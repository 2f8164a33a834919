/*
 * Holds an IBAN payment document whose type defaults to IBAN, while every bank detail, including
 * the IBAN itself, is optional and defaults to null.
 */
package com.calberio.model.payment

data class Iban(
    override val id: String,
    override val type: PaymentDocumentType = PaymentDocumentType.IBAN,
    override val status: PaymentDocumentStatus,
    val ibanId: String? = null,
    val iban: String? = null,
    val address: String? = null,
    val city: String? = null,
    val postCode: String? = null,
    val countryCode: String? = null
) : PaymentDocument(id, type, status)
