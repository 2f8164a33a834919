/*
 * Declares a workflow that checks whether the book service is bound, passing its CcmBookSource to
 * BaseBookServiceIsBoundCcm unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseBookServiceIsBoundCcm

/**
 * Takes its behaviour unchanged from BaseBookServiceIsBoundCcm, built with the supplied book
 * source.
 */
class BookServiceIsBoundCcm(
    ccmBookSource: CcmBookSource
) : BaseBookServiceIsBoundCcm(ccmBookSource)
