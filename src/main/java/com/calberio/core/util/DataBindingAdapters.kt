package com.calberio.core.util

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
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

    /** String resources shown in one text, joined by [separator]. */
    @JvmStatic
    @BindingAdapter("bindText", "separator")
    fun bindText(view: TextView, textResources: Set<Int>?, separator: String) {
        view.text = textResources.orEmpty().joinToString(separator) { view.context.getString(it) }
    }

    /** Text colour given as a colour resource; 0 (no item yet) leaves the colour as it is. */
    @JvmStatic
    @BindingAdapter("bindItemTextColor")
    fun bindItemTextColor(view: TextView, colorRes: Int) {
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Background tint given as a colour resource; 0 (no item yet) leaves the tint as it is. */
    @JvmStatic
    @BindingAdapter("bindBackgroundTint")
    fun bindBackgroundTint(view: View, colorRes: Int) {
        if (colorRes != 0) ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, colorRes))
    }

    /** Runs the image's own animation (an animated drawable) while [animate] is on. */
    @JvmStatic
    @BindingAdapter("bindItemAnimation")
    fun bindItemAnimation(view: ImageView, animate: Boolean) {
        val drawable = view.drawable as? Animatable ?: return
        if (animate) drawable.start() else drawable.stop()
    }

    // Low is red, medium orange, high green.
    private fun percentColor(percent: Int): Int = when (percent) {
        in 0..33 -> DesignR.color.real_time_red
        in 34..67 -> DesignR.color.real_time_orange
        else -> DesignR.color.real_time_green
    }
}
