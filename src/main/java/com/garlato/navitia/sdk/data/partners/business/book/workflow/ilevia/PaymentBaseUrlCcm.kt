/*
 * Declares a payment base URL workflow that hands its CcmBookSource to BasePaymentBaseUrlCcm
 * unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BasePaymentBaseUrlCcm

/**
 * Takes its behaviour unchanged from BasePaymentBaseUrlCcm, built with the supplied book source.
 */
class PaymentBaseUrlCcm(
    ccmBookSource: CcmBookSource
) : BasePaymentBaseUrlCcm(ccmBookSource)
