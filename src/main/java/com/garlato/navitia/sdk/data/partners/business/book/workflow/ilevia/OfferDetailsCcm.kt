/*
 * Declares an offer-details workflow that passes its CcmBookSource to BaseOfferDetailsCcm and adds
 * no behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseOfferDetailsCcm

/**
 * Takes its behaviour unchanged from BaseOfferDetailsCcm, built with the supplied book source.
 */
class OfferDetailsCcm(
    ccmBookSource: CcmBookSource
) : BaseOfferDetailsCcm(ccmBookSource)
