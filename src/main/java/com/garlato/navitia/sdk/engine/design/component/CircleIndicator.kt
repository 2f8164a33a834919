/*
 * Draws one dot per page of a ViewPager2 and highlights the dot of the current page. Sizes,
 * margin, drawables, orientation and gravity come from XML attributes when the view is built, and
 * any that are missing get defaults. configure links the pager, sets the two colors, rebuilds the
 * dots and registers a page callback. On each page change, the callback repaints the dot at
 * lastPosition as unselected and the new dot as selected.
 */
package com.garlato.navitia.sdk.engine.design.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.unit.dp
import androidx.viewpager2.widget.ViewPager2
import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.extension.toPx
import com.garlato.navitia.sdk.engine.toolbox.extension.getDrawableCompat

class CircleIndicator : LinearLayout {

    private var viewPager2: ViewPager2? = null
    private var indicatorBackgroundResId = 0
    private var indicatorUnselectedBackgroundResId = 0
    /**
     * -1 and 0 mean unset until checkIndicatorConfig replaces them.
     */
    private var indicatorMargin = -1
    private var indicatorWidth = -1
    private var indicatorHeight = -1
    private var lastPosition = -1

    /**
     * Both colors are set on every configure call, before any dot is built.
     */
    private var selectedColor = -1
    private var unselectedColor = -1

    private val indicatorDpSize = 8.dp
    private val indicatorDpMargin = 4.dp

    /**
     * Registered only by configure, so dots follow page changes only after configure has found an
     * adapter.
     */
    private val viewPager2PageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // configure resets lastPosition to -1, so its own forced call below is never skipped
            // as a repeat.
            if (position == lastPosition) return
            if ((viewPager2?.adapter as RecyclerView.Adapter<*>).itemCount > 0) {
                selectIndicator(position)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Reads the attributes first, so that only values still unset are replaced by defaults.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        handleTypedArray(context, attrs)
        checkIndicatorConfig()
    }

    private fun handleTypedArray(context: Context, attrs: AttributeSet?) {
        // With no attributes, all fields keep their -1 and 0 starting values, and orientation and
        // gravity stay as LinearLayout sets them.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator)
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, -1)
        indicatorHeight =
            typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, -1)
        indicatorMargin =
            typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, -1)
        indicatorBackgroundResId = typedArray.getResourceId(
            R.styleable.CircleIndicator_ci_drawable,
            R.drawable.background_circle
        )
        indicatorUnselectedBackgroundResId =
            typedArray.getResourceId(
                R.styleable.CircleIndicator_ci_drawable_unselected,
                R.drawable.background_circle
            )
        // Only the exact VERTICAL value gives a vertical row; a missing or any other value gives
        // horizontal.
        orientation = if (typedArray.getInt(
                R.styleable.CircleIndicator_ci_orientation,
                -1
            ) == VERTICAL
        ) {
            VERTICAL
        } else {
            HORIZONTAL
        }
        // A missing gravity reads as -1, which centers the dots.
        val gravity = typedArray.getInt(R.styleable.CircleIndicator_ci_gravity, -1)
        setGravity(if (gravity < 0) Gravity.CENTER else gravity)

        typedArray.recycle()
    }

    private fun checkIndicatorConfig() {

        // A negative size means unset: width and height fall back to 8 dp and the margin to 4 dp,
        // each turned into pixels.
        indicatorWidth = if (indicatorWidth < 0) indicatorDpSize.toPx else indicatorWidth
        indicatorHeight = if (indicatorHeight < 0) indicatorDpSize.toPx else indicatorHeight
        indicatorMargin = if (indicatorMargin < 0) indicatorDpMargin.toPx else indicatorMargin
        // An id of 0 is left only when the view was built without attributes.
        indicatorBackgroundResId = if (indicatorBackgroundResId == 0) {
            R.drawable.background_circle
        } else {
            indicatorBackgroundResId
        }
        indicatorUnselectedBackgroundResId = if (indicatorUnselectedBackgroundResId == 0) {
            R.drawable.background_circle
        } else {
            indicatorUnselectedBackgroundResId
        }
    }

    /**
     * null means default: a darkened gray for the selected dot and plain gray for the others.
     */
    fun configure(viewPager2: ViewPager2, selectedColor: Int? = null, unselectedColor: Int? = null) {

        this.viewPager2 = viewPager2
        this.selectedColor = if (selectedColor == null) {
            UIColor.gray().darken
        } else {
            selectedColor
        }
        this.unselectedColor = if (unselectedColor == null) {
            UIColor.gray().value
        } else {
            unselectedColor
        }
        // Without an adapter, the pager and colors are stored, but no dots are built and no
        // callback is registered.
        if (this.viewPager2?.adapter == null) return

        lastPosition = -1
        // The dots of an earlier configure are removed, so calling configure again gives one set.
        removeAllViews()
        createIndicators()
        this.viewPager2?.apply {
            // Unregistering first means repeated configure calls leave only one registration.
            unregisterOnPageChangeCallback(viewPager2PageChangeCallback)
            registerOnPageChangeCallback(viewPager2PageChangeCallback)
            // The dots are already painted, so this call mainly sets lastPosition to the current
            // page so that the next change clears it.
            viewPager2PageChangeCallback.onPageSelected(currentItem)
        }
    }

    private fun createIndicators() {
        val itemCount = viewPager2?.adapter?.itemCount ?: 0
        internalCreateIndicator(itemCount)
    }

    private fun selectIndicator(currentPage: Int) {
        // getChildAt returns null for -1 or for an index past the last child, so a missing dot is
        // skipped.
        val previousIndicatorView = getChildAt(lastPosition)
        if (lastPosition >= 0) {
            previousIndicatorView?.background = context.getDrawableCompat(indicatorUnselectedBackgroundResId
            )
            previousIndicatorView?.backgroundTintList = ColorStateList.valueOf(unselectedColor)
        }
        // A page index with no dot is skipped through the null-safe calls. lastPosition is still
        // set to it.
        getChildAt(currentPage)?.setBackgroundResource(indicatorBackgroundResId)
            .also {
                getChildAt(currentPage)?.background = context.getDrawableCompat(indicatorBackgroundResId
                )
                getChildAt(currentPage)?.backgroundTintList =
                    ColorStateList.valueOf(selectedColor)
            }
        lastPosition = currentPage
    }

    private fun internalCreateIndicator(itemCount: Int) {
        for (i in 0 until itemCount) {
            // Example: with 3 pages and page 1 current, the dots are unselected, selected,
            // unselected.
            if (viewPager2?.currentItem == i) {
                addIndicator(indicatorBackgroundResId, selectedColor)
            } else {
                addIndicator(indicatorUnselectedBackgroundResId, unselectedColor)
            }
        }
    }

    /**
     * Each dot is a plain View of the indicator width and height, with equal left and right
     * margins. Two neighbouring dots are therefore 2 × margin apart, which is 8 dp by default.
     */
    private fun addIndicator(backgroundDrawableId: Int, tintColor: Int) {
        val indicators = View(context)
        indicators.background = context.getDrawableCompat(backgroundDrawableId)
        indicators.backgroundTintList = ColorStateList.valueOf(tintColor)
        addView(indicators, indicatorWidth, indicatorHeight)
        // addView with a width and height gives the child LinearLayout params, so this cast holds.
        val params = indicators.layoutParams as LayoutParams
        params.apply {
            leftMargin = indicatorMargin
            rightMargin = indicatorMargin
        }
        indicators.layoutParams = params
    }

}
