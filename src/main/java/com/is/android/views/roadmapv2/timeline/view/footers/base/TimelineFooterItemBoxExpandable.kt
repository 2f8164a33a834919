/*
 * Builds a collapsible footer box: a header card with an icon, a text, a value and an arrow sits
 * above a StopsExpandableLayout that holds one view supplied by the caller. populateView sets the
 * content and the expanded state without animation, while toggleExpandableLayout flips the state
 * with animation. Both then recolor the header through updateHeaderBackgroundColor and
 * updateHeaderColors. The animated path fades the card's GradientDrawable between two colors and,
 * when done, calls the non-animated path so the final rounded-card drawable replaces the faded
 * one. Clicks on the info icon go through a replaceable listener stored in the view.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calberio.design.R.color
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineFooterItemBoxExpandableBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout

class TimelineFooterItemBoxExpandable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: RoadmapV2TimelineFooterItemBoxExpandableBinding

    /**
     * Defaults to a no-op, so clicks that come before setOnInfoIconClickListener do nothing.
     */
    private var infoIconClickListener: () -> Unit = {}

    init {
        // Inflating with this as the parent attaches the layout's views directly to the box.
        binding = RoadmapV2TimelineFooterItemBoxExpandableBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setPadding(0, 0, 0, context.dp2px(8))
        setBackgroundColor(ContextCompat.getColor(context, color.roadmap_item_background_secondary))
        binding.titleInfoIcon.setOnClickListener { onTitleInfoIconClicked(this, it) }
    }

    fun populateView(
        expanded: Boolean,
        title: String,
        headerResIcon: Int,
        headerResText: String,
        headerResValue: String?,
        expandedView: View?,
        hasTitleInfoIcon: Boolean = false,
        @ColorRes colorRes: Int,
        isTransparent: Boolean = false
    ) {
        binding.title.text = title
        binding.title.setTextColor(context.getCompatColorList(colorRes))
        binding.titleInfoIcon.isVisible = hasTitleInfoIcon
        binding.titleInfoIcon.imageTintList = context.getCompatColorList(colorRes)
        binding.headerIcon.setImageResource(headerResIcon)
        binding.headerText.text = headerResText
        binding.headerValue.text = headerResValue

        // Expanding or collapsing here passes false, so a rebound box shows the given state
        // without animating.
        binding.expandableLayout.setArrowView(binding.headerArrow)
        if (expanded)
            binding.expandableLayout.expand(false, false, null)
        else
            binding.expandableLayout.collapse(false, false, null)
        // Old content is cleared first so a reused box never holds two views; with no content the
        // arrow is INVISIBLE rather than GONE, which keeps the header layout unchanged.
        binding.expandableLayout.removeAllViews()
        if (expandedView != null) {
            binding.expandableLayout.addView(expandedView)
            binding.headerArrow.visibility = View.VISIBLE
        } else {
            binding.headerArrow.visibility = View.INVISIBLE
        }

        updateHeaderBackgroundColor(expanded, false, colorRes, isTransparent)
        updateHeaderColors(expanded, colorRes, isTransparent)
    }

    /**
     * Calling it with no argument puts back the no-op listener.
     */
    fun setOnInfoIconClickListener(listener: () -> Unit = {}) {
        this.infoIconClickListener = listener
    }

    fun toggleExpandableLayout(endRunnable: Runnable, @ColorRes colorRes: Int, isTransparent: Boolean) {
        binding.expandableLayout.toggle(true, endRunnable)

        // isExpanded is read after toggle, so the colors follow the state reported once the toggle
        // has started; endRunnable goes only to the layout's toggle, not to the color animation.
        updateHeaderBackgroundColor(binding.expandableLayout.isExpanded, true, colorRes, isTransparent)
        updateHeaderColors(binding.expandableLayout.isExpanded, colorRes, isTransparent)
    }

    private fun animateDrawable(
        gradientDrawable: GradientDrawable,
        @ColorInt colorFrom: Int,
        @ColorInt colorTo: Int,
        duration: Int,
        endRunnable: Runnable?
    ) {
        // ArgbEvaluator interpolates alpha, red, green and blue separately between the two colors,
        // and every frame is painted through onColorAnimationUpdate.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        animator.duration = duration.toLong()
        animator.addUpdateListener { valueAnimator -> onColorAnimationUpdate(gradientDrawable, valueAnimator) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Restore the start color once the animation is done
                gradientDrawable.setColor(colorFrom)
                endRunnable?.run()
            }
        })
        animator.start()
    }

    /**
     * Expanding fades from the plain header background to the focused one and ends by setting
     * roadmap_v2_timeline_rounded_card_focused; collapsing runs the reverse and ends on
     * roadmap_v2_timeline_rounded_card_dark.
     */
    private fun updateHeaderBackgroundColor(isExpanded: Boolean, animate: Boolean, @ColorRes itemColorRes: Int, isTransparentColor: Boolean) {
        if (animate) {
            @ColorInt val startColor = if (isExpanded)
                ContextCompat.getColor(context, R.color.roadmap_v2_timeline_header_background)
            else
                ContextCompat.getColor(context, R.color.roadmap_v2_timeline_header_background_focused)
            @ColorInt val endColor = if (isExpanded)
                ContextCompat.getColor(context, R.color.roadmap_v2_timeline_header_background_focused)
            else
                ContextCompat.getColor(context, R.color.roadmap_v2_timeline_header_background)
            // mutate() keeps the color changes on this view's drawable rather than on a shared
            // one; the cast requires headerCard's background to be a GradientDrawable, or it
            // throws ClassCastException.
            animateDrawable(binding.headerCard.background.mutate() as GradientDrawable, startColor, endColor, context.resources.getInteger(R.integer.roadmap_v2_expandable_anim_duration_small)) {
                updateHeaderBackgroundColor(isExpanded, false, itemColorRes, isTransparentColor)
            }
        } else {
            val headerBackgroundRes = if (isExpanded)
                R.drawable.roadmap_v2_timeline_rounded_card_focused
            else
                R.drawable.roadmap_v2_timeline_rounded_card_dark
            // setBackgroundResource swaps in a drawable loaded again from resources, so earlier
            // fill or stroke changes are not carried over.
            binding.headerCard.setBackgroundResource(headerBackgroundRes)
        }

        // Color path
        if (isTransparentColor)
            (binding.headerCard.background.mutate() as GradientDrawable).setStroke(binding.headerCard.context.dp2px(1.5F), ContextCompat.getColor(binding.headerCard.context, itemColorRes))
    }

    private fun updateHeaderColors(isExpanded: Boolean, @ColorRes itemColorRes: Int, isTransparentColor: Boolean) {
        // A transparent box uses the item color for the icon, the arrow and both texts in either
        // state; otherwise the price text colors are used, with the focused one when expanded.
        val itemColor = if (isTransparentColor) {
            ContextCompat.getColor(context, itemColorRes)
        } else {
            if (isExpanded)
                ContextCompat.getColor(context, R.color.roadmap_v2_timeline_price_text_focused)
            else
                ContextCompat.getColor(context, R.color.roadmap_v2_timeline_price_text)
        }
        // SRC_IN keeps the icon's shape and replaces its pixels with itemColor.
        binding.headerIcon.setColorFilter(itemColor, PorterDuff.Mode.SRC_IN)
        binding.headerArrow.setColorFilter(itemColor, PorterDuff.Mode.SRC_IN)
        binding.headerText.setTextColor(itemColor)
        binding.headerValue.setTextColor(itemColor)
    }

    companion object {
        /** Runs the info icon's listener. */
        @JvmStatic
        fun onTitleInfoIconClicked(box: TimelineFooterItemBoxExpandable, view: View) {
            box.infoIconClickListener()
        }

        /** Paints the box with the colour animation's current value. */
        @JvmStatic
        fun onColorAnimationUpdate(gradientDrawable: GradientDrawable, valueAnimator: ValueAnimator) {
            // The cast holds because ArgbEvaluator produces Int color values.
            gradientDrawable.setColor(valueAnimator.animatedValue as Int)
        }
    }
}
