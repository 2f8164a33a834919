/*
 * Binds a shop row whose quantity is changed through a single button. The init block hands the
 * row's info, title, price and description views to the base holder, whose fillView fills them.
 * This class then writes a two-line label on quantityEdit: the pluralized quantity on the first
 * line and the modify text on the second, tinted with the configured primary color.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.android.material.button.MaterialButton
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.databinding.HolderBookShopEditBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel

class EditTicketBookShopHolder(itemView: View) : TicketBookShopHolder(itemView) {

    companion object {
        const val ID = 2
    }

    private val binding = HolderBookShopEditBinding.bind(itemView)

    /**
     * Every lateinit view the base fillView reads must be assigned here, or the first bind throws
     * UninitializedPropertyAccessException.
     */
    init {
        info = binding.imageViewHolderBookShopEditTicketInfo
        title = binding.textViewHolderBookShopEditTicketTitle
        price = binding.textViewHolderBookShopEditTicketPrice
        description = binding.textViewHolderBookShopEditTicketDescription
    }

    val quantityEdit: MaterialButton = binding.buttonHolderBookShopEditTicketQuantityEdit

    override fun fillView(shopItemModel: BookShopItemModel) {
        super.fillView(shopItemModel)

        val colors = BookTicketUI.getInstance().bookTicketColors

        // Any type other than TICKET falls back to the subscription plural.
        val quantityFeminineStringPlurals =
            if (shopItemModel.type == Product.TypeTicket.TICKET)
                R.plurals.unit_ticket_selected
            else
                R.plurals.subscription_selected

        // The quantity is passed twice, once to pick the plural form and once as the format
        // argument. For example, 3 selects the "other" form and fills in 3.
        val quantityText = itemView.context.resources.getQuantityString(
            quantityFeminineStringPlurals,
            shopItemModel.quantity,
            shopItemModel.quantity
        )

        val editText = itemView.context.getString(R.string.modify)

        // The line break doubles as the marker that separates the two lines for the span below.
        val spannable = SpannableString(quantityText + "\n" + editText)
        val colorSpan = ForegroundColorSpan(colors.primaryColor.value)

        // Only the "modify" line after the line break is tinted
        spannable.setSpan(
            colorSpan,
            spannable.indexOf("\n") + 1,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        quantityEdit.text = spannable
    }

}
