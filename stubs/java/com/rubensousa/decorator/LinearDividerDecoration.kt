package com.rubensousa.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the Decorator library (com.rubensousa.decorator), which no registry here serves:
 * draws a divider of the given colour and thickness below each item of a vertical list that the
 * lookup accepts, starting after a left margin. Only the members the app calls.
 */
class LinearDividerDecoration private constructor(
    color: Int,
    private val size: Int,
    private val leftMargin: Int,
    private val decorationLookup: DecorationLookup?,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun applies(parent: RecyclerView, position: Int): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION &&
            (decorationLookup?.shouldApplyDecoration(position, itemCount) ?: true)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (applies(parent, parent.getChildAdapterPosition(view))) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!applies(parent, parent.getChildAdapterPosition(child))) continue
            val top = child.bottom.toFloat() + child.translationY
            c.drawRect(child.left.toFloat() + leftMargin, top, child.right.toFloat(), top + size, paint)
        }
    }

    companion object {
        fun create(
            color: Int,
            size: Int,
            leftMargin: Int = 0,
            decorationLookup: DecorationLookup? = null,
        ) = LinearDividerDecoration(color, size, leftMargin, decorationLookup)
    }
}
