package com.garlato.navitia.sdk.data.partners.business.book

/**
 * Answer to a purchase: the payment page to open and the ids that follow the order.
 */
class Purchasing {
    var orderId: kotlin.Int? = null
    var url: kotlin.String? = null
    var loadingSessionId: kotlin.String? = null

    override fun toString(): String {
        return "Purchasing(orderId=$orderId, url=$url, loadingSessionId=$loadingSessionId)"
    }
}
