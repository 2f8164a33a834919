/*
 * Callbacks for actions on a BuyItem: defining it, changing its quantity, and showing evidences or
 * description.
 */
package com.calberio.android.eticketing.ui.buys

interface BuyTicketClickListener {
    fun onDefine(item: BuyItem.BuyItemOD)
    fun onQuantityLess(item: BuyItem.BuyItemWithPrice)
    fun onQuantityMore(item: BuyItem.BuyItemWithPrice)
    fun onShowEvidences(item: BuyItem)
    fun onShowDescription(item: BuyItem)
}
