/*
 * Declares a purchase workflow that passes its CcmBookSource to BasePurchaseCcm and adds no
 * behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BasePurchaseCcm

/**
 * Takes its behaviour unchanged from BasePurchaseCcm, built with the supplied book source.
 */
class PurchaseCcm(
    ccmBookSource: CcmBookSource
) : BasePurchaseCcm(ccmBookSource)
