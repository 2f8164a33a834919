/*
 * Declares a book-service unbinding workflow that hands its CcmBookSource to
 * BaseUnbindBookServiceCcm and overrides nothing.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseUnbindBookServiceCcm

/**
 * Takes its behaviour unchanged from BaseUnbindBookServiceCcm, built with the supplied book
 * source.
 */
class UnbindBookServiceCcm(
    ccmBookSource: CcmBookSource
) : BaseUnbindBookServiceCcm(ccmBookSource)
