/*
 * Fills the shared part of a shop ticket row: title, short description, an info button that opens
 * a dialog with the long description, and a styled price. Subclasses assign the four lateinit
 * views in their init blocks. The subclasses shown call super.fillView first and then add their
 * own quantity controls.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.core.ui.CustomDialog
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel
import java.util.Locale

abstract class TicketBookShopHolder(itemView: View) : BookShopHolder(itemView) {

    /**
     * Each view is set by a subclass from its own binding, and reading one earlier throws.
     */
    protected lateinit var info: ImageButton
    protected lateinit var title: TextView
    protected lateinit var price: TextView
    protected lateinit var description: TextView

    open fun fillView(shopItemModel: BookShopItemModel) {
        val colors = BookTicketUI.getInstance().bookTicketColors

        title.text = shopItemModel.title
        description.text = shopItemModel.shortDescription
        info.apply {
            drawableColor(colors.primaryColor.value)
            // Each bind replaces the listener, so a recycled row's dialog shows the current item's
            // texts.
            setOnClickListener {
                CustomDialog.Builder(itemView.context)
                    .canceledOnTouchOutside(true)
                    .description(shopItemModel.longDescription)
                    .icon(R.drawable.ic_information_circled)
                    .title(shopItemModel.title)
                    .primaryButton(R.string.close)
                    .build()
                    .show()
            }
        }

        // The decimal separator is replaced by the euro sign, e.g. "12,50" -> "12€50"
        val formattedPrice = String.format(Locale.getDefault(), "%.2f", shopItemModel.price)
        // "%.2f" without a grouping flag emits only the decimal separator, so this regex matches
        // exactly one character, whether the locale uses a point or a comma.
        val formattedPriceCorrected = formattedPrice.replace("[.,]".toRegex(), "€")
        // The formatted value always has a separator, so this is never -1. For 12.5 it is 2 in
        // "12€50".
        val euroIndex = formattedPriceCorrected.indexOf("€")

        val spannablePrice = SpannableString(formattedPriceCorrected)

        // The whole-number part, from 0 to euroIndex, is enlarged 1.6 times and made bold.
        spannablePrice.setSpan(
            RelativeSizeSpan(1.6f),
            0,
            euroIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannablePrice.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            euroIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The euro sign and the cents, for example "€50", are raised as superscript.
        spannablePrice.setSpan(
            SuperscriptSpan(),
            euroIndex,
            spannablePrice.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        price.text = spannablePrice

    }

}
