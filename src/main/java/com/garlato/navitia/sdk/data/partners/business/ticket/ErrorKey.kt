/*
 * Shared string constants used as keys for entries describing an error.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

object ErrorKey {
    const val CODE = "code"
    const val DOMAIN = "domain"
    const val DETAILS = "details"
    const val UNDERLYING = "underlying"
}
