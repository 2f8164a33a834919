/*
 * An invoice in which every field is required. contracts is private, yet it still takes part in
 * equals, hashCode and toString.
 */
package com.calberio.android.eticketing.data

import java.util.Date

data class Invoice(
    private val contracts: List<Contract>,
    val downloadUrl: String,
    val generationTimestamp: Date,
    val id: Int,
    val price: PriceIncludingTaxes
)
