/*
 * Draws a row or column of small dot views, one per page of a ViewPager, and keeps the dot of the
 * selected page highlighted. Construction reads optional XML attributes into pixel sizes and
 * drawable ids, then fills any unset values with defaults. setViewPager must be called once the
 * pager has an adapter: it builds the dots from the adapter count and registers a listener. On
 * each page selection the listener restyles the previous dot grey and gives the new one the
 * primary contrast tint. lastPosition is the state shared by the builder and the listener.
 */
package com.garlato.navitia.ui.bookticket.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.compose.ui.unit.Dp
import androidx.viewpager.widget.ViewPager
import com.garlato.navitia.sdk.engine.design.extension.toPx
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketColors
import com.garlato.navitia.ui.bookticket.core.BookTicketUI

class CircleIndicator : LinearLayout {

    /**
     * -1 marks a dimension not given in XML; checkIndicatorConfig replaces it with a default
     * before any dot is built.
     */
    private var indicatorMargin = -1
    private var indicatorWidth = -1
    private var indicatorHeight = -1
    private var indicatorBackgroundResId: Int = 0
    private var indicatorUnselectedBackgroundResId: Int = 0
    private lateinit var viewpager: ViewPager
    /**
     * Index of the dot currently styled as selected, or -1 when none has been; the listener uses
     * it to restore that dot before highlighting the new one.
     */
    private var lastPosition = -1
    /**
     * Read once at construction from the BookTicketUI singleton; selected dots are tinted with its
     * primaryColor contrast.
     */
    private val colors: BookTicketColors = BookTicketUI.getInstance().bookTicketColors

    private val indicatorDpSize = 8
    private val indicatorDpMargin = 4

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Does nothing while the pager has no adapter, so calling it too early leaves the indicator
     * empty. Removing the listener before adding it keeps repeated calls from registering it
     * twice. lastPosition is reset because the old dots are discarded, and the final call styles
     * the current page without waiting for a swipe.
     */
    fun setViewPager(viewPager: ViewPager) {
        viewpager = viewPager
        if (viewpager.adapter != null) {
            lastPosition = -1
            createIndicators()
            viewpager.removeOnPageChangeListener(internalPageChangeListener)
            viewpager.addOnPageChangeListener(internalPageChangeListener)
            internalPageChangeListener.onPageSelected(viewpager.currentItem)
        }
    }

    /**
     * handleTypedArray must run first so that checkIndicatorConfig only fills values the XML left
     * unset.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        handleTypedArray(context, attrs)
        checkIndicatorConfig()
    }

    private fun handleTypedArray(context: Context, attrs: AttributeSet?) {
        // The one-argument constructor passes null, so such a view keeps the field defaults and a
        // horizontal layout.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator)
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, -1)
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, -1)
        indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, -1)
        indicatorBackgroundResId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable, R.drawable.background_circle)
        indicatorUnselectedBackgroundResId =
            typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, R.drawable.background_circle);
        val orientation = typedArray.getInt(R.styleable.CircleIndicator_ci_orientation, -1)
        // Any value other than VERTICAL, including the missing-attribute -1, gives a horizontal
        // row.
        this.orientation = if (orientation == LinearLayout.VERTICAL) VERTICAL else HORIZONTAL
        var gravity = typedArray.getInt(R.styleable.CircleIndicator_ci_gravity, -1)
        // A missing gravity attribute reads as -1 and becomes CENTER.
        gravity = if (gravity >= 0) gravity else Gravity.CENTER
        this.gravity = gravity
        // Recycling releases the TypedArray, so it must not be read after this point.
        typedArray.recycle()
    }

    private fun checkIndicatorConfig() {
        // A negative value means unset and becomes indicatorDpSize dp, converted with toPx.
        indicatorWidth =
            if (indicatorWidth < 0) (if (indicatorDpSize == 0) Dp.Hairline else Dp(indicatorDpSize.toFloat())).toPx else indicatorWidth
        indicatorHeight =
            if (indicatorHeight < 0) (if (indicatorDpSize == 0) Dp.Hairline else Dp(indicatorDpSize.toFloat())).toPx else indicatorHeight
        indicatorMargin =
            if (indicatorMargin < 0) (if (indicatorDpSize == 0) Dp.Hairline else Dp(indicatorDpSize.toFloat())).toPx else indicatorMargin
        // Zero means no resource id, so the default circle drawable is used.
        indicatorBackgroundResId =
            if (indicatorBackgroundResId == 0) R.drawable.background_circle else indicatorBackgroundResId
        indicatorUnselectedBackgroundResId =
            if (indicatorUnselectedBackgroundResId == 0) R.drawable.background_circle else indicatorUnselectedBackgroundResId;
    }

    private val internalPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // With no pages there are no dots to restyle.
                if (viewpager.adapter == null || viewpager.adapter!!.count <= 0) {
                    return
                }
                // getChildAt returns null for an out-of-range index such as -1, so the first
                // selection skips the restore step.
                val currentIndicator = getChildAt(lastPosition)
                if (lastPosition >= 0 && currentIndicator != null) {
                    currentIndicator.background = ContextCompat.getDrawable(context, indicatorUnselectedBackgroundResId)
                    currentIndicator.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGrey))
                }
                // A position with no matching dot, for example after the adapter grows without
                // another setViewPager call, only updates lastPosition.
                val selectedIndicator = getChildAt(position)
                if (selectedIndicator != null) {
                    selectedIndicator.setBackgroundResource(indicatorBackgroundResId)
                    selectedIndicator.background = ContextCompat.getDrawable(context, indicatorBackgroundResId)
                    selectedIndicator.backgroundTintList = ColorStateList.valueOf(colors.primaryColor.contrast)
                }
                lastPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    /**
     * Rebuilds every dot from scratch. For example, with 3 pages and currentItem 1, dot 1 gets the
     * selected drawable and contrast tint, while dots 0 and 2 get the unselected drawable in grey.
     */
    private fun createIndicators() {
        removeAllViews()
        val count = viewpager.adapter!!.count
        if (count <= 0) {
            return
        }
        for (pageIndex in 0 until count) {
            if (viewpager.currentItem == pageIndex)
                addIndicator(indicatorBackgroundResId, colors.primaryColor.contrast)
            else
                addIndicator(indicatorUnselectedBackgroundResId)
        }
    }

    /**
     * The tint defaults to the grey colour resource used for unselected dots.
     */
    private fun addIndicator(backgroundDrawableId: Int, tintColor: Int = ContextCompat.getColor(context, R.color.colorGrey)) {
        val indicator = View(context)
        indicator.background = ContextCompat.getDrawable(context, backgroundDrawableId)
        indicator.backgroundTintList = ColorStateList.valueOf(tintColor)
        // addView creates LinearLayout LayoutParams, which the cast below relies on. Reassigning
        // them applies the equal left and right margins, and top and bottom margins stay zero.
        addView(indicator, indicatorWidth, indicatorHeight)
        val lp = indicator.layoutParams as LayoutParams
        lp.leftMargin = indicatorMargin
        lp.rightMargin = indicatorMargin
        indicator.layoutParams = lp
    }
}
