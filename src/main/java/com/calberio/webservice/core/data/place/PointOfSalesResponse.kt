/*
 * Wraps the pointOfSales JSON array; a missing key gives an empty list.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class PointOfSalesResponse(
    @SerializedName("pointOfSales") val pointOfSales: List<PointOfSaleResponse> = emptyList()
)
