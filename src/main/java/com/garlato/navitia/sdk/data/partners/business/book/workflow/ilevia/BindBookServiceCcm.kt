/*
 * Declares a book-service binding workflow that hands its CcmBookSource to BaseBindBookServiceCcm
 * and overrides nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseBindBookServiceCcm

/**
 * Takes its behaviour unchanged from BaseBindBookServiceCcm, built with the supplied book source.
 */
class BindBookServiceCcm(
    ccmBookSource: CcmBookSource
) : BaseBindBookServiceCcm(ccmBookSource)
