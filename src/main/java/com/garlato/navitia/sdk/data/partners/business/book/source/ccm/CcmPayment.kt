/*
 * Maps a payment return URL to a Payment.Value by matching path fragments, ignoring the query
 * string.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Payment

object CcmPayment {

    /*
     * decode endpoint used by CCM to signal the payment status
     */
    fun decode(url: String): Payment.Value {
        // Dropping the query stops a marker inside a parameter from matching; a URL without '?' is
        // kept whole.
        val sequence = url.substringBefore("?")
        // Checks run in order, so a path with both cancel and refuse markers gives CANCEL; no
        // match gives UNKNOWN.
        return when {
            sequence.contains("/paiement-annule") -> Payment.Value.CANCEL
            sequence.contains("/paiement-refuse") -> Payment.Value.ERROR
            sequence.contains("/paiement-effectue") -> Payment.Value.SUCCESS
            else -> Payment.Value.UNKNOWN
        }
    }
}
