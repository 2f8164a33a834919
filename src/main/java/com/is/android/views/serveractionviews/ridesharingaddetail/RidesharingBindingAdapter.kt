/*
 * Formats ridesharing data on TextViews: a departure time shown as hours and minutes, and a price
 * chip whose background tint comes from a color string and whose text is either the free label or
 * a euro amount.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.toString
import java.text.DecimalFormat
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlin.math.ceil

/**
 * Binding adapters formatting ridesharing values on text views.
 */
object RidesharingBindingAdapter {

    @JvmStatic
    fun date(view: TextView, date: Date) {
        val departureDateStr = date.toString("HH'h'mm")
        view.text = departureDateStr
    }

    @JvmStatic
    fun ridesharingPrice(view: TextView, cost: Double, color: String) {
        // If parseColor throws IllegalArgumentException, the tint falls back to white instead of
        // failing the binding.
        val backgroundColor = try {
            color.parseColor(DesignR.color.networkPrimaryColor)
        } catch (exception: IllegalArgumentException) {
            Color.WHITE
        }
        view.backgroundTintList = ColorStateList.valueOf(backgroundColor)

        view.text = if (cost == 0.0) {
            view.resources.getString(CoreR.string.free)
        } else {
            // Whole amounts drop their decimals and others keep two, so 12.0 gives 12 and 12.5
            // gives 12.50, while 0.5 gives 0.50 because the 0 digit in the pattern keeps the
            // leading zero.
            val priceFormat = if (cost == ceil(cost)) {
                DecimalFormat("######")
            } else {
                DecimalFormat("#####0.00")
            }
            priceFormat.isDecimalSeparatorAlwaysShown = false
            val priceStr =
                view.resources.getString(CoreR.string.euro_price_text).format(priceFormat.format(cost))
            priceStr
        }
    }
}
