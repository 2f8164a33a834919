/*
 * Declares a cart-dropping workflow that passes its CcmBookSource to BaseDropCartCcm and adds no
 * behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseDropCartCcm

/**
 * Takes its behaviour unchanged from BaseDropCartCcm, built with the supplied book source.
 */
class DropCartCcm(
    ccmBookSource: CcmBookSource
) : BaseDropCartCcm(ccmBookSource)
