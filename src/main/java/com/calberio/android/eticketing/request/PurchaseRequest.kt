/*
 * Purchase body shared by the total-price and payment calls; totalPrice defaults to 0 and userId
 * and supportId default to null, so callers need to give only the items and the card choice.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

data class PurchaseRequest (
    @SerializedName("listOfItems")
    private val listOfItems : List<PurchaseItem>,
    @SerializedName("totalPrice")
    private val totalPrice : Int = 0,
    @SerializedName("saveTheCard")
    private val saveTheCard: Boolean,
    @SerializedName("savedCard")
    private val savedCard: SavedCardRequest?,
    @SerializedName("userId")
    private val userId: String? = null,
    @SerializedName("supportId")
    private val supportId: String? = null
)
