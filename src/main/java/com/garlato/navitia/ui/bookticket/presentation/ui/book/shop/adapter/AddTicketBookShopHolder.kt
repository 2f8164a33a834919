/*
 * Binds the row for a shop item whose quantity is zero, which offers an add-to-cart button. The
 * init block hands its info, title, price and description views to properties inherited from
 * TicketBookShopHolder. fillView then tints the button's text and icon with the configured primary
 * color.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.button.MaterialButton
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.databinding.HolderBookShopAddBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel

internal class AddTicketBookShopHolder(
    itemView: View
) : TicketBookShopHolder(itemView) {

    companion object {
        /**
         * View type that getItemViewType returns when an item's quantity is 0.
         */
        const val ID = 1
    }

    private val binding = HolderBookShopAddBinding.bind(itemView)
    /**
     * Public so the adapter can attach the add-to-cart click listener.
     */
    val buttonAddToCart: MaterialButton = binding.buttonHolderBookShopAddToCart

    init {
        info = binding.imageViewHolderBookShopAddTicketInfo
        title = binding.textHolderBookShopAddTicketTitle
        price = binding.textViewHolderBookShopAddTicketPrice
        description = binding.textViewHolderBookShopAddTicketDescription
    }

    override fun fillView(shopItemModel: BookShopItemModel) {
        // The base fill runs first, and the button tint is applied after it.
        super.fillView(shopItemModel)
        val ui = BookTicketUI.getInstance().bookTicketColors
        buttonAddToCart.setTextColor(ui.primaryColor.value)
        buttonAddToCart.iconTint = ColorStateList.valueOf(ui.primaryColor.value)
    }
}
