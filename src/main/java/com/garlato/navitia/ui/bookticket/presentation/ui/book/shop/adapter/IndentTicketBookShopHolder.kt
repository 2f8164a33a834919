/*
 * Binds a shop row whose quantity is changed with minus and plus image buttons around a count.
 * After the base holder fills the title, description, info and price, fillView tints both buttons
 * with one color state list. It enables plus only below the item's maximum and shows the current
 * quantity as plain text.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.databinding.HolderBookShopIndentBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel

class IndentTicketBookShopHolder(itemView: View) : TicketBookShopHolder(itemView) {

    companion object {
        const val ID = 3
    }

    private val binding = HolderBookShopIndentBinding.bind(itemView)

    /**
     * Gives the base holder its views before any fillView call can read them.
     */
    init {
        info = binding.imageViewHolderBookShopIndentTicketInfo
        title = binding.textViewHolderBookShopIndentTicketTitle
        price = binding.textViewHolderBookShopIndentTicketPrice
        description = binding.textViewHolderBookShopIndentTicketDescription
    }

    val buttonQuantityMinus: ImageButton = binding.buttonHolderBookShopIndentTicketMinus
    val buttonQuantityPlus: ImageButton = binding.buttonHolderBookShopIndentTicketPlus

    private val quantity: TextView = binding.textViewHolderBookShopIndentTicketQuantity

    override fun fillView(shopItemModel: BookShopItemModel) {
        super.fillView(shopItemModel)

        val colors = BookTicketUI.getInstance().bookTicketColors

        val iconColorMinusDisabled = Color.DKGRAY
        val iconColorPlusDisabled = Color.DKGRAY

        // ColorStateList takes the first state set that matches. Enabled and pressed gives dark
        // gray, enabled alone gives the primary color, and the empty set catches every other case,
        // such as disabled.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                iconColorMinusDisabled,
                colors.primaryColor.value,
                iconColorPlusDisabled
            )
        )

        buttonQuantityMinus.apply {
            // Minus is enabled at any quantity, zero included.
            isEnabled = true
            imageTintList = colorStateList
        }

        buttonQuantityPlus.apply {
            // For example, quantity 4 with maxQuantity 4 disables plus, so its icon falls to the
            // dark gray entry.
            isEnabled = shopItemModel.quantity < shopItemModel.maxQuantity
            imageTintList = colorStateList
        }


        quantity.text = shopItemModel.quantity.toString()
    }

}
