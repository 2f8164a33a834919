/*
 * Shows a drawable resource tinted with the network primary color; SRC_IN keeps the drawable's
 * shape (its alpha) but paints every visible pixel that one color.
 */
package com.`is`.android.views.ridesharing

import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.calberio.design.R
import kotlin.jvm.JvmStatic

object RidesharingBindingAdapter {
    @JvmStatic
    fun bindRidesharingImage(view: AppCompatImageView, res: Int) {
        view.setImageResource(res)
        view.setColorFilter(ContextCompat.getColor(view.context, R.color.networkPrimaryColor), PorterDuff.Mode.SRC_IN)
    }
}
