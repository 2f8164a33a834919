/*
 * Declares a cart-adding workflow in this package that passes its CcmBookSource to
 * BaseAddToCartCcm and adds nothing else.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseAddToCartCcm

/**
 * Takes its behaviour unchanged from BaseAddToCartCcm, which receives the book source given here.
 */
class AddToCartCcm(
    ccmBookSource: CcmBookSource
) : BaseAddToCartCcm(ccmBookSource)
