/*
 * Enumerates named reasons a ticket validation can be refused; the type carries no data or
 * behaviour beyond its constant names and declaration order.
 */
package com.calberio.android.eticketing.repositories

enum class ValidationError {
    OFFLINE_VALIDATION_FORBIDDEN,
    TOO_MANY_OFFLINE_VALIDATION,
    VALIDATION_FORBIDDEN,
    KO_NETWORK_NON_VALIDE,
    KO_OFFER_DEACTIVATED,
    KO_MULTI_VALIDATION,
    KO_GENERIC,
    KO_ANTI_PASSBACK,
    KO_TAG_NON_VALIDE,
    KO_LOCATION_OUT_OF_RANGE,
    KO_ACCESS_FORBIDDEN,
    KO_DOOR_UNAVAILABLE,
    KO_EXPIRED,
    KO_NOT_FOUND,
    KO_INVALID_DATA,
    UNKNOWN,
}
