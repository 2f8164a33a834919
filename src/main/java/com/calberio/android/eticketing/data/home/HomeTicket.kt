/*
 * Home-screen list entry for a ticket whose sameness and content checks look at label and
 * cardOptions alone.
 */
package com.calberio.android.eticketing.data.home

import com.calberio.core.feature.home.HomeItem

data class HomeTicket(
    val id: Int,
    val label: String,
    val howMany: Int,
    val qrCode: String?,
    override val cardOptions: HomeItem.CardOptions? = null
) :
    HomeItem() {
    /**
     * Both checks ignore id, howMany and qrCode, so tickets differing only in those count as the
     * same unchanged item.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is HomeTicket && label == newItem.label && cardOptions == newItem.cardOptions

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is HomeTicket && label == newItem.label && cardOptions == newItem.cardOptions
}
