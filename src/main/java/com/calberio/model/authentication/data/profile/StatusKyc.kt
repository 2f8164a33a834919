/*
 * Enumerates the KYC states that the status text in KycResponse is converted into.
 */
package com.calberio.model.authentication.data.profile

enum class StatusKyc {
    ANY, IN_VALIDATION, REFUSED, VALIDATED
}
