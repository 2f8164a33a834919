/*
 * Exposes the CCM book source's payment base URL as a non-null string.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.PaymentBaseUrlWorkflow

open class BasePaymentBaseUrlCcm(
    protected val ccmBookSource: CcmBookSource
) : PaymentBaseUrlWorkflow {

    /**
     * A null URL on the source yields an empty string.
     */
    override fun value(): String = ccmBookSource.paymentBaseUrl.orEmpty()
}
