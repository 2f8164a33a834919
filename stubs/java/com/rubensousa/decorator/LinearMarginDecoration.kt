package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the Decorator library (com.rubensousa.decorator), which no registry here serves:
 * gives each item that the lookup accepts the given margins. Only the members the app calls.
 */
class LinearMarginDecoration(
    private val leftMargin: Int = 0,
    private val topMargin: Int = 0,
    private val rightMargin: Int = 0,
    private val bottomMargin: Int = 0,
    private val decorationLookup: DecorationLookup? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        if (decorationLookup?.shouldApplyDecoration(position, itemCount) == false) return
        outRect.set(leftMargin, topMargin, rightMargin, bottomMargin)
    }
}
