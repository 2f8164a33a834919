/*
 * Lists payment failures as a closed set of exceptions, so a when over PaymentErrors can cover
 * every case without an else branch.
 */
package com.calberio.model.payment

/**
 * Each subclass hands its optional message up to Exception, so message stays null when none is
 * given.
 */
sealed class PaymentErrors(override val message: String?) : Exception(message) {
    class GenericPaymentError(override val message: String? = null) : PaymentErrors(message)
    class DuplicatedPaymentMean(override val message: String? = null) : PaymentErrors(message)
    class InvalidPaymentMean(override val message: String? = null) : PaymentErrors(message)
    class InvalidFormat(override val message: String? = null) : PaymentErrors(message)
    class InvalidExpirationDate(override val message: String? = null) : PaymentErrors(message)
    class MerchantNotSupported(override val message: String? = null) : PaymentErrors(message)
}
