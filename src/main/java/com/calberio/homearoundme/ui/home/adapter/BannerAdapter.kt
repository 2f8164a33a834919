/*
 * Renders banners as cards in a RecyclerView. A list submitted to the adapter is diffed with
 * BannerItemDiffer, and each card is bound by a single view-binding delegate. Binding sets the
 * title color, a linkified HTML subtitle and an optional icon. The icon drawable and its
 * accessibility text are resolved separately from the banner's picto string. Clicks on the card
 * and on its dismiss button are debounced and passed to the caller's callbacks.
 */
package com.calberio.homearoundme.ui.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.design.R
import com.calberio.homearoundme.databinding.BannerCardItemBinding
import com.calberio.homearoundme.tools.tryGetResource
import com.calberio.model.core.data.transport.Banner
import com.`is`.android.helper.CoilImageGetterHelper
import com.`is`.android.sharedextensions.linkifyHtml
import com.`is`.android.sharedextensions.parseColor

/**
 * AsyncListDiffer computes list differences off the main thread.
 */
fun bannerAdapter(
    onCardClicked: (Banner) -> Unit,
    onCloseClicked: (Banner) -> Unit
) = AsyncListDifferDelegationAdapter(
    BannerItemDiffer(), bannerAdapterDelegate(onCardClicked, onCloseClicked)
)

fun bannerAdapterDelegate(
    onCardClicked: (Banner) -> Unit,
    onCloseClicked: (Banner) -> Unit
) =
    adapterDelegateViewBinding<Banner, Banner, BannerCardItemBinding>(
        { layoutInflater, root -> BannerCardItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // Listeners are attached once per created view, but they read item when clicked, so they
        // report the banner that is bound at that moment.
        binding.bannerCardDismiss.setOnClickListenerDebounced {
            onCloseClicked(item)
        }

        binding.root.setOnClickListenerDebounced {
            onCardClicked(item)
        }

        bind {
            // A new getter is built on every bind, tied to the subtitle view, and used for images
            // in the description HTML.
            val imageGetter = CoilImageGetterHelper(context, binding.bannerCardSubtitle)
            binding.bannerCardTitle.text = item.title
            // The theme's black_light color is passed to parseColor as the fallback, and the
            // result is wrapped in a single-state ColorStateList.
            binding.bannerCardTitle.setTextColor(
                ColorStateList.valueOf(
                    item.titleColor.parseColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.black_light
                        )
                    )
                )
            )

            // A null description sets the text to empty, so a recycled card does not keep the
            // previous subtitle.
            binding.bannerCardSubtitle.text = item.description?.linkifyHtml(Linkify.ALL, imageGetter) ?: ""

            val drawable = item.iconDrawable(context)
            val iconDescription = item.iconDescription()?.let(context::getString)
            binding.bannerCardIcon.setImageDrawable(drawable)
            // The icon view is hidden whenever iconDrawable returns null, including when the picto
            // is unknown or the lookup fails.
            binding.bannerCardIcon.isVisible = drawable != null
            binding.bannerCardIcon.contentDescription = iconDescription
        }
    }

/**
 * Only the five known pictos get a description, so an icon found through the iconRes fallbacks has
 * a null content description.
 */
fun Banner.iconDescription(): Int? {
    return when (picto) {
        "circle_check" -> com.calberio.homearoundme.R.string.homearoundme_a11y_banner_check
        "circle_question" -> com.calberio.homearoundme.R.string.homearoundme_a11y_banner_question
        "circle_warning" -> com.calberio.homearoundme.R.string.homearoundme_a11y_banner_warning
        "circle_cone" -> com.calberio.homearoundme.R.string.homearoundme_a11y_banner_construction
        "circle_info" -> com.calberio.homearoundme.R.string.homearoundme_a11y_banner_info
        else -> null
    }
}

fun Banner.iconDrawable(context: Context): Drawable? {
    val iconRes = iconRes(context)

    return iconRes?.let {
        // A failing drawable lookup, such as an invalid resource id, becomes null instead of
        // crashing the bind.
        runCatching { ContextCompat.getDrawable(context, it) }.getOrNull()
    }
}


/**
 * Known pictos map to bundled drawables; any other falls back to resources named
 * "ic_banner_<picto>", then "ic_<picto>", then the raw picto name, in that order. A null picto
 * yields no icon.
 */
fun Banner.iconRes(context: Context): Int? {
    return when (picto) {
        "circle_check" -> R.drawable.ic_banner_circle_check
        "circle_question" -> com.calberio.core.R.drawable.ic_banner_circle_question
        "circle_info" -> R.drawable.ic_banner_circle_info
        "circle_warning" -> R.drawable.ic_banner_circle_warning
        "circle_cone" -> com.calberio.core.R.drawable.ic_banner_circle_cone
        // Null is matched before else, so the else branch only sees a non-null picto and picto!!
        // cannot throw.
        null -> null

        else -> context.tryGetResource("ic_banner_$picto")
            ?: context.tryGetResource("ic_$picto")
            ?: context.tryGetResource(picto!!)
    }
}
