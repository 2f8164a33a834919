/*
 * Supplies data binding adapters for route screens: HTML text with tappable links, line icons, and
 * labels drawn as a dimmed title followed by a value. The search button adapter and setTextTitle
 * both build their text through formatDateOption.
 */
package com.calberio.route.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.calberio.core.util.LineIconLoader
import com.calberio.design.R
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.parseColor
import kotlin.jvm.JvmStatic

object RouteBindingAdapters {
    @JvmStatic
    @BindingAdapter("htmlText")
    fun htmlText(view: TextView, htmlText: String) {
        // Lets links in the shown text respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.displayHtmlText(htmlText)
    }

    /**
     * Runs only when all six attributes are set. routeMode supplies the id passed to the loader,
     * and both color strings are parsed with white as the second argument.
     */
    @JvmStatic
    @BindingAdapter("routeLineNumber", "routeBackgroundColor", "routeForegroundColor", "routeMode", "routeImageTimestamp", "routeImageName", requireAll = true)
    fun routeLineIcon(view: ImageView, number: String, color: String, textColor: String, id: String, imageTimestamp: String?, imageName: String?) {
        LineIconLoader.instance.loadLineDrawable(
            view.context,
            id,
            imageTimestamp,
            imageName,
            color.parseColor(Color.WHITE),
            textColor.parseColor(Color.WHITE),
            number,
            view
        )
    }

    @JvmStatic
    @BindingAdapter("searchDate", "searchFormat", requireAll = true)
    fun searchButtonTitle(view: MaterialButton, title: String, value: String?) {
        setTextTitle(view, title, value)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageViewResource(imageView: AppCompatImageView, @DrawableRes resource: Int) {
        imageView.setImageResource(resource)
    }

    @JvmStatic
    @BindingAdapter("android:text_title", "android:text_value", requireAll = true)
    fun setTextTitle(view: TextView, title: String?, value: String?) {
        // A null title leaves the view's current text unchanged.
        title ?: return
        view.text = formatDateOption(view.context, title, value)
    }

    fun formatDateOption(context: Context, title: String, value: String?): SpannableString {

        // Three spaces separate title and value, which is why the value span starts at
        // title.length + 3. For title "depart" and value "10:30", the text is "Depart   10:30",
        // the title spans 0 to 6 and the value spans 9 to 14.
        return SpannableString("${title.capitalize()}   $value").apply {
            val color = context.getCompatColor(R.color.toolbarForegroundColor)

            // Alpha 153 of 255 dims the title to about 60% of the toolbar foreground color, while
            // the value keeps the fully opaque color.
            setSpan(ForegroundColorSpan(ColorUtils.setAlphaComponent(color, 153)),
                0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(ForegroundColorSpan(color),
                title.length + 3, title.length + 3 + (value?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
