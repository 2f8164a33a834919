/*
 * Turns a page URL into a payment status by plain substring checks.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Payment

object HermaasPayment {
    /**
     * KO is tested first, so a URL holding both markers yields ERROR; anything lacking
     * order_confirmation stays PROCESSING.
     */
    fun decode(url: String) = when {
        url.contains("order_confirmation") && url.contains("payment=KO") -> Payment.Value.ERROR
        url.contains("order_confirmation") && url.contains("payment=OK") -> Payment.Value.SUCCESS
        else -> Payment.Value.PROCESSING
    }
}
