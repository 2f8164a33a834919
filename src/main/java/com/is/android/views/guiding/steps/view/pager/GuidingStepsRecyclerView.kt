/*
 * Horizontal RecyclerView that pages through guiding step cards one at a time, using a
 * PagerSnapHelper and a page-selection scroll listener. It tracks the selected position. On each
 * selection, and on each vertical scroll of the selected card's GuidingStepCardScrollView, it
 * reports to guidingStepListener together with that card's visible height. The inner scroll view
 * decides which touches the pager ignores. The first selection is raised from onLayout once the
 * selected card's scroll view exists.
 */
package com.`is`.android.views.guiding.steps.view.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView

class GuidingStepsRecyclerView : RecyclerView, RecyclerViewPagerScrollListener.OnRecyclerViewPageSelectedListener
        , NestedScrollView.OnScrollChangeListener {

    interface OnGuidingStepChangedListener {
        fun onGuidingStepChanged(currentPosition: Int, step: Step?, currentCardHeightVisible: Int)
        fun onCurrentGuidingStepScrolled(currentPosition: Int, currentCardHeightVisible: Int)
    }

    private var selectedPosition = 0
    var guidingStepListener: OnGuidingStepChangedListener? = null
    // Never assigned, so it stays null, and passing it detaches this view as scroll listener from
    // the previously selected card.
    private var nullScrollListener: NestedScrollView.OnScrollChangeListener? = null
    // Ensures the initial onPageSelected is posted only once.
    private var firstOnPageSelectedCalled = false
    private var myAdapter: GuidingStepsRecyclerViewAdapter? = null

    val pagerSnapHelper = PagerSnapHelper()

    // Returns null when the selected position has no laid-out view holder.
    private fun getSelectedPageView() =
            if (selectedPosition != RecyclerView.NO_POSITION)
                findViewHolderForLayoutPosition(selectedPosition)?.itemView else null

    private fun getSelectedPageViewScrollView() =
            getSelectedPageView()?.findViewById<GuidingStepCardScrollView>(R.id.guidingRoadmapStepCardScrollView)

    // Defaults to true when no selected card scroll view is found, so the pager then neither
    // intercepts nor handles those touches.
    private fun shouldIgnoreEvent(ev: MotionEvent) =
            getSelectedPageViewScrollView()?.shouldIgnoreEvent(ev) ?: true

    // Skips scrolling when the target is already the selected page.
    fun automaticScrollToPosition(newPosition: Int) {
        if (selectedPosition != newPosition)
            smoothScrollToPosition(newPosition)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && shouldIgnoreEvent(ev)) return false

        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Waits until the selected card is laid out, and posting runs onPageSelected after the
        // current layout pass.
        if(!firstOnPageSelectedCalled && getSelectedPageViewScrollView() != null){
            post { onPageSelected(selectedPosition) }
            firstOnPageSelectedCalled = true
        }
    }

    override fun onPageSelected(position: Int) {
        // The old card's scroll listener is cleared before switching, so only the selected card
        // reports scrolls.
        if (selectedPosition != position) {
            getSelectedPageViewScrollView()?.run { setOnScrollChangeListener(nullScrollListener) }
            selectedPosition = position
        }

        getSelectedPageViewScrollView()?.run {
            val scrollHeight = getCurrentCardVisibleHeight()

            // A missing adapter yields a null step, and otherwise position must be a valid index
            // into the items.
            val guidingStep = myAdapter?.items?.get(position)
            guidingStepListener?.onGuidingStepChanged(position, guidingStep?.step, scrollHeight)

            setOnScrollChangeListener(this@GuidingStepsRecyclerView)

            // Half a second later the card is scrolled to its bottom, which can in turn fire
            // onScrollChange.
            postDelayed({
                fullScroll(View.FOCUS_DOWN)
            }, 500)
        }
    }

    // Reports -1 as visible height when the scroll view is not a GuidingStepCardScrollView.
    override fun onScrollChange(scrollview: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        guidingStepListener?.onCurrentGuidingStepScrolled(
                selectedPosition,
                (scrollview as? GuidingStepCardScrollView)?.getCurrentCardVisibleHeight() ?: -1
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // MOVE and UP always reach super, and other actions are dropped whenever the card scroll
        // view asks to ignore them.
        if (ev != null && ev.action != MotionEvent.ACTION_MOVE && ev.action != MotionEvent.ACTION_UP && shouldIgnoreEvent(ev)) return false

        return super.onTouchEvent(ev)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // The typed reference is set only for a GuidingStepsRecyclerViewAdapter, and otherwise it
        // is null and selections report a null step.
        myAdapter = adapter as? GuidingStepsRecyclerViewAdapter
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    // Both constructors run this, which sets up a horizontal linear layout, single-page snapping,
    // and a scroll listener that receives this view as its page-selected callback.
    private fun initialize() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        pagerSnapHelper.attachToRecyclerView(this)
        addOnScrollListener(RecyclerViewPagerScrollListener(this))
    }
}
