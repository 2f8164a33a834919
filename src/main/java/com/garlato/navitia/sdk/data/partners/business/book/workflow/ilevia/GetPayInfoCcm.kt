/*
 * Declares a payment-info workflow that passes its CcmBookSource to BaseGetPayInfoCcm and
 * overrides nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseGetPayInfoCcm

/**
 * Takes its behaviour unchanged from BaseGetPayInfoCcm, built with the supplied book source.
 */
class GetPayInfoCcm(
    ccmBookSource: CcmBookSource
) : BaseGetPayInfoCcm(ccmBookSource)
