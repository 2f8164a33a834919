/*
 * Declares an offers-timeout check workflow that hands its CcmBookSource to
 * BaseHasOffersTimedOutWorkCcm unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseHasOffersTimedOutWorkCcm

/**
 * Takes its behaviour unchanged from BaseHasOffersTimedOutWorkCcm, built with the supplied book
 * source.
 */
class HasOffersTimedOutWorkCcm(
    ccmBookSource: CcmBookSource
) : BaseHasOffersTimedOutWorkCcm(ccmBookSource)
