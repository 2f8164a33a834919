/*
 * Turns a CCM product-load result into CardProduct; transactionId is null whenever the load
 * carried no receipt.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.ticket.CardProduct
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmLoadProduct

fun CcmLoadProduct.toCardProduct() = CardProduct(
    isSuccessful = this.isSuccessful,
    transactionId = this.receipt?.transactionId
)
