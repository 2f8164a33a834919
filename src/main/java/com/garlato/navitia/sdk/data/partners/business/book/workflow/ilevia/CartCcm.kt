/*
 * Declares a cart workflow that passes its CcmBookSource to BaseCartCcm and adds no behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseCartCcm

/**
 * Takes its behaviour unchanged from BaseCartCcm, built with the supplied book source.
 */
class CartCcm(
    ccmBookSource: CcmBookSource
) : BaseCartCcm(ccmBookSource)
