/*
 * Declares a shop-data reset workflow that passes its CcmBookSource to BaseResetShopDataCcm and
 * adds no behaviour.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseResetShopDataCcm

/**
 * Takes its behaviour unchanged from BaseResetShopDataCcm, built with the supplied book source.
 */
class ResetShopDataCcm(
    ccmBookSource: CcmBookSource
) : BaseResetShopDataCcm(ccmBookSource)
