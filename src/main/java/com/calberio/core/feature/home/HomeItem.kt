/*
 * Provides the base type for home list rows and an extension that styles a row's view from the
 * row's CardOptions. Each item may carry CardOptions. applyOptionsToView first sets the
 * RecyclerView margins, then branches on the view type. A MaterialCardView gets an outline,
 * background, elevation, stroke and shadow color. Any other view gets elevation and a cornered
 * background drawable. Header adds a title, an optional image and a decoration flag for section
 * headings.
 */
package com.calberio.core.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.util.adapters.DiffComparator
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.calberio.core.R
import com.calberio.core.util.views.ViewOutlineProvider
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatDrawable

abstract class HomeItem: DiffComparator<HomeItem> {
    var accessibilityDescription: String? = null

    /**
     * How the row's card is drawn (margins, corners, elevation); null leaves the view as inflated.
     */
    open val cardOptions: CardOptions? = null

    data class CardOptions(val hasTopMargin: Boolean,
                      val hasBottomMargin: Boolean,
                      val hasLeftMargin: Boolean = false,
                      val hasRightMargin: Boolean = false,
                      val hasTopCorners: Boolean = false,
                      val hasBottomCorners: Boolean = false,
                      val elevation: Int? = null,
                      val shadowColor: ColorResource? = null,
                      @DrawableRes val background: Int? = null,
                      val strokeColor: ColorResource? = null
    ) {
        companion object {
            /**
             * Turns on all four margins and both corner pairs with 8 dp elevation, and leaves
             * shadow, background and stroke unset.
             */
            fun All() = CardOptions(hasTopMargin = true, hasBottomMargin = true, hasLeftMargin = true, hasRightMargin = true, hasTopCorners = true, hasBottomCorners = true, elevation = 8)
        }
    }

    abstract class Header : HomeItem() {
        @get:StringRes
        abstract val titleRes: Int
        @get:DrawableRes
        abstract val imgRes: Int?

        abstract var hasImageDecoration: Boolean
    }
}

/**
 * Margins are 8 dp top and bottom and 16 dp left and right, each only when its flag is set. For
 * example, top and left alone give setMargins(16dp, 8dp, 0, 0) in pixels. They are applied only
 * when the layout params are RecyclerView.LayoutParams. Otherwise the margins are skipped
 * silently.
 */
fun HomeItem.CardOptions.applyOptionsToView(view: View) {

    // Margins
    val topMargin = if (hasTopMargin) view.context.dp2px(8) else 0
    val bottomMargin = if (hasBottomMargin) view.context.dp2px(8) else 0
    val leftMargin = if (hasLeftMargin) view.context.dp2px(16) else 0
    val rightMargin = if (hasRightMargin) view.context.dp2px(16) else 0
    (view.layoutParams as? RecyclerView.LayoutParams)?.setMargins(
        leftMargin,
        topMargin,
        rightMargin,
        bottomMargin
    )

    // Shapes and Contents
    if (view is MaterialCardView) {

        val radius = view.context.resources.getDimensionPixelSize(R.dimen.home_bottom_sheet_card_radius)

        // Clipping makes the background and children follow the rounded outline chosen next.
        view.clipToOutline = true
        // Both flags round every corner, one flag rounds only that edge, and neither keeps a plain
        // rectangle. The radius comes from a dimension resource.
        view.outlineProvider = when {
            hasTopCorners && hasBottomCorners -> ViewOutlineProvider.corneredBounds(radius)
            hasTopCorners -> ViewOutlineProvider.corneredTopBounds(radius)
            hasBottomCorners -> ViewOutlineProvider.corneredBotBounds(radius)
            else -> android.view.ViewOutlineProvider.BOUNDS
        }
        // The background is replaced before the stroke is set, so the stroke lands on the new
        // drawable. strokeColor has an effect only if the resulting background is a
        // GradientDrawable.
        background?.let {
            view.background = view.context.getCompatDrawable(it)
        }
        // Elevation is given in dp and converted to pixels, so 8 becomes 8 dp worth of pixels.
        elevation?.let { view.cardElevation = view.context.dp2px(it).toFloat() }
        strokeColor?.let {
            (view.background as? GradientDrawable)?.apply {
                val borderWidth = view.context.dp2px(1)
                setStroke(borderWidth, ColorStateList.valueOf(it.getColor(view.context)))
            }
        } // Android P+ only
        // The shadow color setters exist only from API 28. On older devices shadowColor is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            shadowColor?.let {
                view.outlineAmbientShadowColor = it.getColor(view.context)
                view.outlineSpotShadowColor = it.getColor(view.context)
            }
        }
    } else {
        // For views that are not cards, background, strokeColor and shadowColor are ignored. The
        // background is always replaced by one of four drawables that use the same corner logic as
        // the card branch.
        elevation?.let { view.elevation = view.context.dp2px(it).toFloat() }
        view.setBackgroundResource(
            when {
                hasTopCorners && hasBottomCorners -> R.drawable.card_view_cornered
                hasTopCorners -> R.drawable.card_view_cornered_top
                hasBottomCorners -> R.drawable.card_view_cornered_bottom
                else -> R.drawable.card_view_not_cornered
            }
        )
    }
}
