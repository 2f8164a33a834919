/*
 * Returns the Hermaas source's payment base URL, or an empty string when the source holds null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.PaymentBaseUrlWorkflow

open class BasePaymentBaseUrlHermaas(
    protected val hermaasBookSource: HermaasBookSource
    ) : PaymentBaseUrlWorkflow {
    override fun value(): String {
        return hermaasBookSource.paymentBaseUrl.orEmpty()
    }
}
