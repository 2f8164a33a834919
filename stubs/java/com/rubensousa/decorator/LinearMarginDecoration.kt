package com.rubensousa.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the Decorator library (com.rubensousa.decorator), which no registry here serves:
 * adds the given margins around each item of a list that the lookup accepts. Only the members the
 * app calls.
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
        val itemCount = parent.adapter?.itemCount ?: 0
        val applies = position != RecyclerView.NO_POSITION &&
            (decorationLookup?.shouldApplyDecoration(position, itemCount) ?: true)
        if (applies) outRect.set(leftMargin, topMargin, rightMargin, bottomMargin) else outRect.setEmpty()
    }

    companion object {
        /** The same margin above and below each item. */
        fun createVertical(verticalMargin: Int): LinearMarginDecoration =
            LinearMarginDecoration(topMargin = verticalMargin, bottomMargin = verticalMargin)
    }
}
