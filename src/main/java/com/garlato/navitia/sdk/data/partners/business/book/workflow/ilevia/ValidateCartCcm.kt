/*
 * Declares a cart validation workflow that passes its CcmBookSource to BaseValidateCartCcm and
 * adds no behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseValidateCartCcm

/**
 * Takes its behaviour unchanged from BaseValidateCartCcm, built with the supplied book source.
 */
class ValidateCartCcm(
    ccmBookSource: CcmBookSource
) : BaseValidateCartCcm(ccmBookSource)
