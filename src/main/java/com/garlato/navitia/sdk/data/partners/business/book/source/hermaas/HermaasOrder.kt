/*
 * Gson-mapped order record tying order and customer ids to a ride, product details, email, total
 * and currency; every field defaults to null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasOrder(
    @SerializedName("id_order") var id: Int? = null,
    @SerializedName("id_customer") var customerId: Int? = null,
    @SerializedName("ride") var ride: HermaasRide? = null,
    @SerializedName("details") var details: List<HermaasProduct>? = null,
    @SerializedName("navitia") var navitia: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("total_paid_with_tax") var totalPaidWithNax: String? = null,
    @SerializedName("currency") var currency: HermaasCurrency? = null
)
