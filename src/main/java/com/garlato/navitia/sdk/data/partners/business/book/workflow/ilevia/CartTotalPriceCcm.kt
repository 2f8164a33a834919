/*
 * Declares a cart total price workflow that inherits BaseCartTotalPriceCcm unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseCartTotalPriceCcm

/**
 * Needs no book source, because the base constructor takes none.
 */
class CartTotalPriceCcm : BaseCartTotalPriceCcm()
