/*
 * Gson-mapped purchase result holding an order id and a webview URL, each null if its key is
 * absent.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasPurchasing(
        @SerializedName("id_order")
        var orderId: Int? = null,

        @SerializedName("url_webview")
        var url: String? = null
)
