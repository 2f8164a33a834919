/*
 * Declares a cart total VAT workflow that inherits BaseCartTotalVatCcm unchanged.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseCartTotalVatCcm

/**
 * Needs no book source, because the base constructor takes none.
 */
class CartTotalVatCcm : BaseCartTotalVatCcm()
