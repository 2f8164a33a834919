package com.calberio.core.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.design.R as DesignR
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * Binding adapters of the app's data binding layouts.
 */
object DataBindingAdapters {

    @JvmStatic
    @BindingAdapter("showHide")
    fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("bindText")
    fun bindText(view: TextView, text: StringResource?) {
        view.text = text?.getString(view.context)
    }

    @JvmStatic
    @BindingAdapter("bindTextColor")
    fun bindTextColor(view: TextView, color: ColorResource?) {
        color?.let { view.setTextColor(it.getColor(view.context)) }
    }

    /** The text of a string resource; none when the id is null. */
    @JvmStatic
    @BindingAdapter("bindItemTextRes")
    fun bindItemTextRes(view: TextView, textRes: Int?) {
        view.text = textRes?.let { view.context.getString(it) }
    }

    @JvmStatic
    @BindingAdapter("bindTextCapitalized")
    fun bindTextCapitalized(view: TextView, textRes: Int) {
        view.text = view.context.getString(textRes).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    @JvmStatic
    @BindingAdapter("bindSrc")
    fun bindSrc(view: ImageView, drawableRes: Int?) {
        drawableRes?.let { view.setImageResource(it) } ?: view.setImageDrawable(null)
    }

    @JvmStatic
    @BindingAdapter("percentRealTimeTintColor")
    fun percentRealTimeTintColor(view: ImageView, percent: Int) {
        ImageViewCompat.setImageTintList(view, ContextCompat.getColorStateList(view.context, percentColor(percent)))
    }

    @JvmStatic
    @BindingAdapter("percentRealTimeTextColor")
    fun percentRealTimeTextColor(view: TextView, percent: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, percentColor(percent)))
    }

    /** Corner radius of a card. */
    @JvmStatic
    @BindingAdapter("radius")
    fun radius(view: View, radius: Float) {
        (view as? MaterialCardView)?.radius = radius
    }

    /** A duration given in seconds, as the app writes durations. */
    @JvmStatic
    @BindingAdapter("formatDurationToDisplay")
    fun formatDurationToDisplay(view: TextView, timeInSec: Int?) {
        view.text = timeInSec?.let { CoreFormatTools.formatDurationToDisplay(it.toLong(), view.resources) }
    }

    // Low is red, medium orange, high green.
    private fun percentColor(percent: Int): Int = when (percent) {
        in 0..33 -> DesignR.color.real_time_red
        in 34..67 -> DesignR.color.real_time_orange
        else -> DesignR.color.real_time_green
    }
}
