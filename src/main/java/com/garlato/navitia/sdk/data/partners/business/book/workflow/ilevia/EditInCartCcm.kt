/*
 * Declares a workflow for editing cart entries that passes its CcmBookSource to BaseEditInCartCcm
 * unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseEditInCartCcm

/**
 * Takes its behaviour unchanged from BaseEditInCartCcm, built with the supplied book source.
 */
class EditInCartCcm(
    ccmBookSource: CcmBookSource
) : BaseEditInCartCcm(ccmBookSource)
