/*
 * Copies the payment URL and loading session id from a CCM purchasing response into a new
 * Purchasing object; no other fields are set.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm

import com.garlato.navitia.sdk.data.partners.business.book.Purchasing
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmPurchasing

internal fun CcmPurchasing.toPurchasing(): Purchasing {
    return Purchasing().apply {
        url = this@toPurchasing.paymentUrl
        loadingSessionId = this@toPurchasing.loadingSessionId
    }
}
