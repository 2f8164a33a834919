package com.`is`.android.views.guiding.steps.view.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [listener] which page a paging RecyclerView settled on, each time a scroll comes to rest
 * on a page other than the last one reported.
 */
class RecyclerViewPagerScrollListener(
    private val listener: OnRecyclerViewPageSelectedListener,
) : RecyclerView.OnScrollListener() {

    interface OnRecyclerViewPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    private var lastPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position
            listener.onPageSelected(position)
        }
    }
}
