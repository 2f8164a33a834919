/*
 * Gson-mapped pair of a product id and a ride; absent JSON keys leave fields null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasGetPrice(
    @SerializedName("id_product") var idProduct: String? = null,
    @SerializedName("ride") var ride: HermaasRide? = null
)
