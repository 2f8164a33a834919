/*
 * Declares a workflow for removing cart entries that passes its CcmBookSource to
 * BaseRemoveFromCartCcm unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseRemoveFromCartCcm

/**
 * Takes its behaviour unchanged from BaseRemoveFromCartCcm, built with the supplied book source.
 */
class RemoveFromCartCcm(
    ccmBookSource: CcmBookSource
) : BaseRemoveFromCartCcm(ccmBookSource)
