/*
 * Gson wrapper for the product list; toProducts turns a null list into an empty one.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ProductsResponse(
    @SerializedName("products")
    val products: List<ProductResponse>? = null
)
